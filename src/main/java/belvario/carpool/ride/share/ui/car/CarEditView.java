/*
 * Car edit contract: a lifecycle with loadCar, plus the callbacks a presenter uses to show
 * progress and errors.
 */
package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.base.Lifecycle;

public interface CarEditView extends Lifecycle {

    interface CarEditViewCallbacks {

        void showProgress();

        void hideProgress();

        void showCarUsedError();

        void showSelectionError();
    }

    void loadCar();
}
