/*
 * Decides whether the create-trip screen should offer to repeat an earlier trip, and sends the
 * view that choice with a remotely configured label. Each onResume starts a new chain. The chain
 * checks the interactor's running flag, and only when it is true zips the current fare with the
 * button text into a RepeatTripState. The state's navigation value decides whether the option is
 * shown and whether an analytics event is sent. openMyTrips tracks a copy event and replaces the
 * screen with the my-trips screen.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep.repeat;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.EndpointPair;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.fare.FareInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.remoteconfig.TripCreateConfigProvider;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class CreateTripRepeatPresenterImpl extends BasePresenter implements CreateTripRepeatPresenter {
    private final TripCreateConfigProvider remoteConfig;
    final RoutePointEvents trackerFactory;
    final CreateTripRepeatPresenter.RepeatView view;
    private final FareInteractor interactor;
    final AnalyticsTracker tracker;
    private final Router navigator;

    public CreateTripRepeatPresenterImpl(ExceptionHandler errorHandler, RepeatView view, FareInteractor interactor, AnalyticsTracker tracker, RoutePointEvents trackerFactory, TripCreateConfigProvider remoteConfig, Router navigator) {
        super(errorHandler);
        this.view = view;
        this.interactor = interactor;
        this.tracker = tracker;
        this.trackerFactory = trackerFactory;
        this.remoteConfig = remoteConfig;
        this.navigator = navigator;
    }

    private void loadRepeatTrip() {
        // The filter drops a false running flag. The chain then completes without calling the
        // view, so the option state shown earlier is left as it is.
        addSubscription(interactor.isRunning()
                .toObservable()
                .filter(new Func1<Boolean, Boolean>() {
                    public Boolean passThrough(Boolean isRunning) {
                        return isRunning;
                    }

                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return passThrough(aBoolean);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<RepeatTripState>>() {
                    @Override
                    public Observable<RepeatTripState> call(Boolean aBoolean) {
                        return toRepeatState(aBoolean);
                    }

                    public Observable<RepeatTripState> toRepeatState(Boolean isRunning) {
                        return buildRepeatState();
                    }
                })
                .subscribe(new BasePresenter.ObservablePresenter<RepeatTripState>(new NoOpErrorHandler()) {
                    public void handleState(RepeatTripState state) {
                        // For example, FUTURE or HISTORY shows the option and tracks showCpRide.
                        // NONE still calls the view, with false, and sends no event.
                        boolean isShowPromotion = (state.navigation != RepeatTripNavigation.NONE);
                        view.showRepeatOption(isShowPromotion, state.title);
                        if (isShowPromotion) {
                            tracker.track(trackerFactory.showCpRide());
                        }
                    }

                    @Override
                    public void onNext(RepeatTripState repeatTripState) {
                        handleState(repeatTripState);
                    }
                }));
    }

    private Observable<RepeatTripState> buildRepeatState() {
        // Observable.just captures the config text at the moment buildRepeatState runs. zip pairs
        // that single value with the first fare value, so each pass produces at most one state.
        return Observable.zip(interactor.getCurrentFare(), Observable.just(remoteConfig.getCopyPrevTripButtonText()),
                new Func2<EndpointPair, String, RepeatTripState>() {
                    public RepeatTripState combine(EndpointPair endpoints, String buttonTitle) {
                        return new RepeatTripState(resolveNavigation(endpoints), buttonTitle);
                    }


                    @Override
                    public RepeatTripState call(EndpointPair endpoints, String buttonTitle) {
                        return combine(endpoints, buttonTitle);
                    }
                });
    }

    // Future trips take precedence over past ones; without either there is nothing to repeat
    private RepeatTripNavigation resolveNavigation(EndpointPair trips) {
        // An unread count of 2 gives FUTURE even if the trip is also read. A read trip with count
        // 0 gives HISTORY, and a trip that is neither gives NONE. Both checks look at second().
        if (trips.second().getUnreadCount() > 0) {
            return RepeatTripNavigation.FUTURE;
        }
        if (trips.second().isRead()) {
            return RepeatTripNavigation.HISTORY;
        }
        return RepeatTripNavigation.NONE;
    }

    @Override
    public void openMyTrips() {
        // Tracks the copy event first, then replaces the current screen with the my-trips screen.
        tracker.track(trackerFactory.copy());
        navigator.replaceScreen(Screens.myTripsScreen());
    }

    @Override
    public void onResume() {
        // Runs on every resume and adds a new subscription each time, so the repeat option is
        // checked again whenever the screen comes back.
        loadRepeatTrip();
    }

    enum RepeatTripNavigation {FUTURE, HISTORY, NONE}

    /**
     * Holds the chosen navigation and the button title that are handed to the view.
     */
    static class RepeatTripState {
        final RepeatTripNavigation navigation;
        final String title;

        RepeatTripState(RepeatTripNavigation navigation, String title) {
            this.navigation = navigation;
            this.title = title;
        }
    }

}
