/*
 * Presenter for the add-car flow. onLoad records the save events, then checks each emitted set of
 * ride parameters with isRideValid. Invalid parameters show an error. Valid ones request a ride
 * id, then clear the stored rides, then track success, hide progress and navigate back. While the
 * screen is started, the add button's enabled state follows the validity of the current ride, and
 * onFinish clears the stored rides.
 */
package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.util.ErrorHandler;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;

public class CarEditPresenter extends AuthPresenter implements CarAddPresenter {

    private final RideRepository carInteractor;
    private final RideDataSource carRepository;
    private final Router navigator;
    private final AnalyticsTracker analytics;
    private final TripCreationFactory analyticsEvents;

    final CarAddPresenter.CarAddView view;

    public CarEditPresenter(CarAddPresenter.CarAddView view, AuthRepository authRepository, RideRepository carRepository,
                            RideDataSource rideDataSource, Router navigator, ExceptionHandler exceptionHandler,
                            AnalyticsTracker analytics, TripCreationFactory analyticsEvents) {
        super(authRepository, navigator, exceptionHandler);
        this.view = view;
        this.carInteractor = carRepository;
        this.carRepository = rideDataSource;
        this.navigator = navigator;
        this.analytics = analytics;
        this.analyticsEvents = analyticsEvents;
    }

    @Override
    public void onLoad() {
        // Both events are recorded each time onLoad runs, before any ride parameters arrive.
        analytics.track(analyticsEvents.saveAction());
        analytics.logEvent(analyticsEvents.saveActionV2());
        // Each emitted set of parameters starts its own validity check.
        addSubscription(carInteractor.getRides().subscribe(new ObservablePresenter<RideSearchParams>() {
            @Override
            public void onNext(RideSearchParams params) {
                checkAvailability(params);
            }
        }));
    }

    final void checkAvailability(final RideSearchParams params) {
        addSubscription(carRepository.isRideValid(params)
                .subscribe(new ObservablePresenter<Boolean>() {
                    @Override
                    public void onNext(Boolean isAvailable) {
                        // Only the valid branch shows progress; the invalid one just reports the
                        // error.
                        if (isAvailable)
                            assignCar(params);
                        else
                            view.showInvalidCarError();
                    }
                }));
    }

    final void assignCar(RideSearchParams params) {
        view.showProgress();
        subscribeCompletable(carRepository.getRideId(params)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        analytics.track(analyticsEvents.creationFailedEvent());
                    }
                })
                .flatMapCompletable(provideRetryDelay())
                .toCompletable(), new Action0() {

            @Override
            public void call() {
                onAssignSuccess();
            }
        }, new ErrorAction() {
            @Override
            protected void onErrorHook() {
                view.hideProgress();
            }
        });
    }

    /**
     * Order matters: success is tracked and progress hidden before navigating back. Subclasses may
     * override this.
     */
    protected void onAssignSuccess() {
        analytics.track(analyticsEvents.creationOkEvent());
        view.hideProgress();
        navigator.back();
    }

    /**
     * Runs once the server has given the car its id: the car is now on the profile under that id,
     * so the id-less draft is dropped from the shared car store (an edit-profile save would
     * otherwise send it as car 0). Subclasses can override it to change what follows.
     */
    protected Func1<? super Long, ? extends rx.Completable> provideRetryDelay() {
        return new Func1<Long, rx.Completable>() {
            @Override
            public rx.Completable call(Long aLong) {
                // The received id is not used; only the clearing of stored rides is returned.
                return carInteractor.clearRides();
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each change of the current ride re-runs the validity check.
        addSubscription(carInteractor.getCurrentRide()
                .subscribe(new ObservablePresenter<RideSearchParams>() {
                    @Override
                    public void onNext(RideSearchParams params) {
                        updateSelection(params);
                    }
                })
        );
    }

    final void updateSelection(RideSearchParams params) {
        addSubscription(carRepository.isRideValid(params)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isAvailable) {
                        view.setAddEnabled(isAvailable);
                    }
                }, new ErrorAction()));
    }

    protected RideRepository getCarInteractor() {
        return carInteractor;
    }

    public AnalyticsTracker getAnalytics() {
        return analytics;
    }

    public TripCreationFactory getAnalyticsEvents() {
        return analyticsEvents;
    }

    @Override
    public void onFinish() {
        // Not added through addSubscription, so it is not cancelled with the presenter's other
        // work. Completion is ignored, and errors go to the util ErrorHandler.
        carInteractor.clearRides().subscribe(Actions.empty(), new ErrorHandler());
    }
}
