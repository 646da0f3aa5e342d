/*
 * Lifecycle-aware contract for removing a car, with a listener that receives the removed car's id.
 */
package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.base.Lifecycle;

public interface CarRemovePresenter extends Lifecycle {

    void removeCar();

    interface CarRemoveListener {
        void onCarRemove(long carId);
    }
}
