/*
 * Shared flow for car edit presenters. loadCar listens to the ride repository, checks each emitted
 * set of ride parameters with the data source's isRideValid, and on false shows the selection
 * error. On true it shows progress, runs deleteRide, hides progress and calls the subclass hook
 * onCarAssigned. Failures of that step go through CarUsedErrorHandler, which shows a dedicated
 * message for a CAR_USED server error and passes every other server error on. Subclasses reach the
 * repository and router through protected getters.
 */
package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.ServerError;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.navigation.Router;

import rx.functions.Action0;

public abstract class CarEditBasePresenter extends AuthPresenter implements CarEditView {

    /**
     * Subclass hook, called only after deleteRide has completed without error and progress is
     * already hidden.
     */
    protected abstract void onCarAssigned();

    private final RideRepository carInteractor;
    private final RideDataSource carRepository;
    private final Router navigator;

    final CarEditViewCallbacks view;

    public CarEditBasePresenter(CarEditViewCallbacks view, AuthRepository authRepository,
                                RideRepository carInteractor, RideDataSource carRepository,
                                Router navigator, ExceptionHandler exceptionHandler) {
        super(authRepository, navigator, exceptionHandler);
        this.view = view;
        this.carInteractor = carInteractor;
        this.carRepository = carRepository;
        this.navigator = navigator;
    }

    @Override
    public void loadCar() {
        // Every emission from getRides() starts its own validity check and subscription, so a
        // stream that emits twice runs the check twice.
        addSubscription(carInteractor.getRides()
                .subscribe(new ObservablePresenter<RideSearchParams>() {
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
                        if (isAvailable)
                            assignCar(params);
                        else
                            view.showSelectionError();
                    }
                }));
    }

    final void assignCar(RideSearchParams params) {
        // Progress is shown before the request, and both the success action and onErrorHook hide
        // it.
        view.showProgress();
        subscribeCompletable(carRepository.deleteRide(params), new Action0() {
            @Override
            public void call() {
                view.hideProgress();
                onCarAssigned();
            }
        }, new CarUsedErrorHandler() {
            @Override
            protected void onErrorHook() {
                view.hideProgress();
            }
        });
    }

    protected RideRepository getCarInteractor() {
        return carInteractor;
    }

    protected Router getNavigator() {
        return navigator;
    }

    // Shows a dedicated message when the server reports the car as already in use.
    class CarUsedErrorHandler extends ErrorAction {

        CarUsedErrorHandler() {
            // Wraps the presenter's normal handler and overrides only onServerError, so every
            // other kind of failure is left to the wrapped handler.
            super(new ForwardingExceptionHandler(CarEditBasePresenter.this.getErrorHandler()) {
                @Override
                public void onServerError(ServerErrorException error) {
                    if (error.getServerError().getCode() == ServerError.Code.CAR_USED) {
                        CarEditBasePresenter.this.view.showCarUsedError();
                    } else {
                        // Server errors with any other code go to the wrapped handler's usual
                        // server error handling.
                        super.onServerError(error);
                    }
                }
            });
        }
    }
}
