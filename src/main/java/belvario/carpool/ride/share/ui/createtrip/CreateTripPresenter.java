/*
 * Drives trip creation. Once the user is authenticated, the draft offer is read, logged and saved,
 * and the saved RoutePair leads to loading edit steps and navigating to the finishing screen.
 * Results come back through TripSavedCallback, ValidationCallback and StepsLoadedCallback, which
 * reach into this presenter's package-private fields and methods. Validation error sets are mapped
 * to location search flags and date error labels on the view.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.RoutePair;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripInteractor;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripInteractor.ValidationError;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripCreateFactory;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;

import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

public class CreateTripPresenter extends AuthPresenter implements CreateTripContract {

    final CreateTripContractView view;
    final Router navigator;
    final AnalyticsTracker analytics;

    final TripCreateFactory tripMapper;
    private final CreateTripInteractor tripInteractor;
    private final PerformanceMonitor performanceTracker;

    public CreateTripPresenter(AuthRepository userRepository,
                               CreateTripContractView view,
                               Router navigator,
                               ExceptionHandler exceptionHandler,
                               CreateTripInteractor tripInteractor,
                               AnalyticsTracker analytics,
                               TripCreateFactory tripMapper,
                               PerformanceMonitor performance) {
        super(userRepository, navigator, exceptionHandler);
        this.view = view;
        this.tripInteractor = tripInteractor;
        this.navigator = navigator;
        this.analytics = analytics;
        this.tripMapper = tripMapper;
        performanceTracker = performance;
    }

    @Override
    public void onCreateTripRequested() {
        startTripCreation();
    }

    /**
     * The submission is handed to checkAuth as a Runnable together with the CREATE_TRIP chooser
     * type; the metric starts after checkAuth returns, whether submission already ran or still
     * waits on authentication.
     */
    final void startTripCreation() {
        checkAuth(new Runnable() {
            @Override
            public void run() {
                submitTrip();
            }
        }, AuthChooserViewType.CREATE_TRIP);
        performanceTracker.startMetric(Metric.TRIP_CREATE);
    }

    private void submitTrip() {
        // The dialog is shown before subscribing; TripSavedCallback hides it on a save error and
        // StepsLoadedCallback hides it once steps load or fail.
        view.showLoadingDialog();
        // Each emitted draft is logged as a create action and then saved; flatMap turns the save
        // result into the RoutePair stream.
        Observable<RoutePair> createTrip = tripInteractor.getTripDraft().flatMap(new Func1<TripOffer, Observable<RoutePair>>() {
            @Override
            public Observable<RoutePair> call(TripOffer tripOffer) {
                analytics.logEvent(tripMapper.createAction(tripOffer));
                return tripInteractor.saveTrip(tripOffer);
            }});
        // TripSavedCallback continues to onTripDraftReady when a pair arrives.
        subscribeObservable(createTrip, new TripSavedCallback(this));
    }

    @Override
    public void loadEditSteps() {
        // ValidationCallback opens the service-closed warning for SERVICE_CLOSE, starts creation
        // for an empty set, and otherwise calls showValidationErrors.
        addSubscription(tripInteractor.getValidationErrors().subscribe(new ValidationCallback(this)));
    }

    void showValidationErrors(Set<ValidationError> validationErrors) {
        // Both search flags are set from every set, so a location that is no longer missing turns
        // its flag off.
        view.setFromSearching(validationErrors.contains(ValidationError.EMPTY_FROM_LOCATION));
        view.setToSearching(validationErrors.contains(ValidationError.EMPTY_TO_LOCATION));

        // Departure checks are exclusive: EMPTY_FROM_DATE wins over TO_EARLY_FROM_DATE, and
        // hideToDateError runs only when neither is present; a set holding both shows only the
        // departure time error and leaves any to-date error as it was.
        if (validationErrors.contains(ValidationError.EMPTY_FROM_DATE)) {
            view.showDepartureTimeError();
        }
        else if (validationErrors.contains(ValidationError.TO_EARLY_FROM_DATE)) {
            view.showToDateError();
        }
        else {
            view.hideToDateError();
        }

        // The return date check is independent of the departure branch above.
        if (validationErrors.contains(ValidationError.TO_EARLY_RETURN_DATE)) {
            view.showFromDateError();
        }
        else {
            view.hideFromDateError();
        }
    }

    void onTripDraftReady(RoutePair tripOffers) {
        // Edit steps are requested for the origin record only; the whole pair is kept in
        // StepsLoadedCallback to build the next screen.
        addSubscription(tripInteractor.getEditSteps(tripOffers.getOrigin()).subscribe(new StepsLoadedCallback(this, tripOffers)));
    }
}
