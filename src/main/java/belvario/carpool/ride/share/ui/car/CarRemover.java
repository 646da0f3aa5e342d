/*
 * Implements removal by passing the car id fixed at construction to the listener. It performs no
 * deletion itself and leaves that work to whoever implements CarRemoveListener.
 */
package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

public class CarRemover extends BasePresenter implements CarRemovePresenter {

    private final CarRemoveListener listener;
    private final long carId;

    public CarRemover(CarRemoveListener listener, ExceptionHandler exceptionHandler, long carId) {
        super(exceptionHandler);
        this.listener = listener;
        this.carId = carId;
    }

    @Override
    public void removeCar() {
        listener.onCarRemove(carId);
    }
}
