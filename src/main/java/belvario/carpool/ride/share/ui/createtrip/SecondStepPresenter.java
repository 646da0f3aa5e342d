/*
 * Presenter for the step after a trip is saved. When the step finishes, it subscribes to the trip
 * action stream, and MyTripsActionCallback routes the chosen action to share, repeat or detail
 * handling. Sharing builds text either from the latest trip's share text or from a share URL for
 * the latest trip paired with the current record, wraps it in TripCriteria and shows the share
 * screen. Each of these screen changes goes through showTripStep. The TRIP_CREATE metric started
 * by CreateTripPresenter is stopped in onCreate.
 */
package belvario.carpool.ride.share.ui.createtrip;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.RoutePair;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.TripActionInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CancelFactory;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.mapper.StepInfoMapper;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.util.ErrorHandler;

import rx.functions.Actions;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.Single;

public class SecondStepPresenter extends BaseCreateTripPresenter<TripActionInteractor> {

    private final ResourceProvider stringProvider;
    private final PerformanceMonitor performanceTracker;

    public SecondStepPresenter(TripActionInteractor interactor,
                               StepInfoMapper infoMapper,
                               ExceptionHandler exceptionHandler,
                               Router router,
                               CreateTripView.TripDateListener listener,
                               AnalyticsTracker analytics,
                               CancelFactory cancelFactory,
                               ResourceProvider stringProvider,
                               PerformanceMonitor performanceTracker) {
        super(interactor, infoMapper, exceptionHandler, router, listener, analytics, cancelFactory);
        this.stringProvider = stringProvider;
        this.performanceTracker = performanceTracker;
    }

    private Single<String> loadShareTrip(final TripRecord tripRecord) {
        // Zips the loaded trip, used as origin, with the given record as destination; both Singles
        // must succeed before the URL is requested.
        return Single.zip(loadTripList(), Single.just(tripRecord), new Func2<TripRecord, TripRecord, RoutePair>() {
            @Override
            public RoutePair call(TripRecord origin, TripRecord destination) {
                return new RoutePair(origin, destination);
            }
        }).flatMap(new Func1<RoutePair, Single<String>>() {
            @Override
            public Single<String> call(RoutePair routePair) {
                return getInteractor().getShareUrl(routePair.getOrigin(), routePair.getDestination());
            }
        });
    }

    private Single<String> loadRepeatTrip() {
        // Loads the latest trip and asks the interactor for its share text.
        return loadTripList().flatMap(new Func1<TripRecord, Single<String>>() {
            @Override
            public Single<String> call(TripRecord tripRecord) {
                return getInteractor().getShareText(tripRecord);
            }
        });
    }

    private Single<TripRecord> loadTripList() {
        // Takes the first trip emitted, then the first emission of observeTrip for that trip's
        // duration value; first().toSingle() signals an error if either stream completes without
        // emitting.
        return getInteractor().getTripObservable().first().toSingle().flatMap(new Func1<TripRecord, Single<TripRecord>>() {
            @Override
            public Single<TripRecord> call(TripRecord tripRecord) {
                return getInteractor().observeTrip(tripRecord.getDuration()).first().toSingle();
            }
        });
    }

    final void showTripDetails() {
        showTripStep(Screens.myTripsScreen());
    }

    final void repeatTrip() {
        // TripCreatedCallback passes the loaded trip's duration value to onTripCreatedWithId as
        // the id for the repeat screen.
        addSubscription(loadTripList().subscribe(new TripCreatedCallback(this)));
    }

    final void shareTrip() {
        addSubscription(loadShareTitle().map(new Func1<String, TripCriteria>() {
            @Override
            public TripCriteria call(String text) {
                // The title comes from a string resource and the loaded text becomes the subtitle.
                return TripCriteria.builder().setTitle(stringProvider.getString(R.string.trip_created_share_title)).setSubtitle(text).build();
            }
        }).subscribe(new ShareTitleCallback(this)));
    }

    private Single<String> loadShareTitle() {
        return getInteractor().getTripStream().flatMap(new Func1<TripRecord, Single<String>>() {
            @Override
            public Single<String> call(TripRecord tripRecord) {
                // This is a reference comparison: only the DEFAULT instance takes the share-text
                // path, and any other record, even one equal in content, gets a share URL.
                if (tripRecord == TripRecord.DEFAULT) {
                    return loadRepeatTrip();
                } else {
                    return loadShareTrip(tripRecord);
                }
            }
        });
    }

    final void onTripCreatedWithId(long tripId) {
        showTripStep(Screens.myTripsRepeatScreen(tripId));
    }

    final void onShareTitleReady(TripCriteria criteria) {
        showTripStep(Screens.myTripsShareScreen(criteria));
    }

    private void showTripStep(Screen screen) {
        // Steps run in this order: rewind to the create-trip screen, replace it with the target,
        // then go back to root.
        getRouter().goBackTo(Screens.createTripScreen());
        getRouter().replaceScreen(screen);
        getRouter().backToRoot();
    }

    @Override
    protected void onStepDone() {
        // Each completion adds another subscription to the action stream, held with the
        // presenter's other subscriptions.
        addSubscription(getInteractor().getTripAction().subscribe(new MyTripsActionCallback(this)));
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Runs after super.onCreate and closes the metric started when creation was requested.
        performanceTracker.stopMetric(Metric.TRIP_CREATE);
    }

    @Override
    public void onFinish() {
        // This subscription is not added to the presenter's subscriptions; completion does nothing
        // and errors go to ErrorHandler.
        getInteractor().getTripCompletable().subscribe(Actions.empty(), new ErrorHandler());
    }
}
