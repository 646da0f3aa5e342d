/*
 * Presenter for the edit-car step, built on the shared car-editing base. onCreate subscribes to
 * the trip state's details stream: each RideFlags value is stored and drives the add-car button
 * and the next-button visibility. It also subscribes to the status stream, pushing each
 * search-params value to the car data source as an update. An add-car click picks the next step
 * from the stored flags, while next tracks an event and calls loadCar. When the base reports a car
 * assigned, the view moves on and the data source's rides are cleared.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import android.os.Bundle;

import belvario.carpool.ride.share.domain.RideFlags;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.interactor.trip.TripStateInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CreateTripEvents;
import belvario.carpool.ride.share.ui.car.CarEditBasePresenter;
import belvario.carpool.ride.share.util.ErrorHandler;

import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;

public class EditCarPresenterImpl extends CarEditBasePresenter implements EditCarPresenter {
    private final TripStateInteractor interactor;
    private final AnalyticsTracker analytics;
    private final CreateTripEvents events;
    /**
     * Latest flags from watchDetails, null until the first value arrives. onAddCarClicked checks
     * for null, and updateButtons is called only after this field is set.
     */
    RideFlags cars;
    private final EditCarView editCarView;

    public EditCarPresenterImpl(EditCarView view, AuthRepository authRepository,
                                RideRepository rideRepository,
                                RideDataSource carInteractor, TripStateInteractor interactor,
                                Router router, ExceptionHandler exceptionHandler,
                                AnalyticsTracker analytics, CreateTripEvents events) {
        super(view, authRepository, rideRepository, carInteractor, router, exceptionHandler);
        this.editCarView = view;
        this.interactor = interactor;
        this.analytics = analytics;
        this.events = events;
    }

    /**
     * Called from the details handler once flags are stored, to bind the next button to the trip
     * state's enabled stream.
     */
    final void observeNextButtonState() {
        addSubscription(interactor.isEnabled()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        editCarView.setNextButtonVisible(enabled);
                    }
                }, new ErrorAction()));
    }

    private void subscribeToCarLoads() {
        addSubscription(interactor.watchDetails().subscribe((rx.Observer) new ObservablePresenter() {
            @Override
            public void onNext(Object carsModel) {
                onCarsLoaded((RideFlags) carsModel);
            }

            public void onCarsLoaded(RideFlags carsModel) {
                cars = carsModel;
                observeNextButtonState();
                updateButtons();
            }
        }));
    }

    /**
     * active takes precedence over allowAnimals. When active is true the button is hidden
     * regardless of allowAnimals; otherwise allowAnimals true selects the choose-other form and
     * false selects the add-car form.
     */
    final void updateButtons() {
        if (cars.active()) {
            editCarView.hideAddCarButton();
            return;
        }
        if (cars.allowAnimals()) {
            editCarView.showChooseOtherButton();
        } else {
            editCarView.showAddCarButtonForCar();
        }
    }

    @Override
    protected void onCarAssigned() {
        editCarView.navigateNext();
        // Completion is ignored and errors go to ErrorHandler; this subscription is not added to
        // the presenter's subscription list.
        getCarInteractor().clearRides().subscribe(Actions.empty(), new ErrorHandler());
    }

    @Override
    public void onAddCarClicked() {
        // Clicks that arrive before the first flags are dropped, with no analytics tracked.
        if (cars != null) {
            analytics.track(events.newCar());

            // Uses the same allowAnimals flag as updateButtons: the choose-other form leads to the
            // car list step, the add-car form to the add-car step.
            EditTripStep step = cars.allowAnimals() ? EditTripStep.CARS : EditTripStep.ADD_CAR;
            editCarView.navigateToStep(step);
        }
    }

    @Override
    public void onNextClicked() {
        analytics.track(events.nextV2());
        loadCar();
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        subscribeToCarLoads();

        // Each status emission becomes an update completable; flatMapCompletable merges them, so a
        // new update can start before an earlier one finishes.
        addSubscription(interactor.watchStatus()
                .flatMapCompletable(new Func1<RideSearchParams, rx.Completable>() {
                    @Override
                    public rx.Completable call(RideSearchParams rideSearchParams) {
                        return getCarInteractor().updateRide(rideSearchParams);
                    }
                })
                .subscribe(Actions.empty(), new ErrorAction()));
    }
}
