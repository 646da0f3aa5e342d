/*
 * Contract for the edit-car step. The presenter adds add-car and next handlers to the car-editing
 * view, and the nested view interface adds navigation and button-state callbacks.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.ui.car.CarEditView;

public interface EditCarPresenter extends CarEditView {

    void onAddCarClicked();

    void onNextClicked();

    interface EditCarView extends CarEditViewCallbacks {

        void navigateNext();

        void showAddCarButtonForCar();

        void showChooseOtherButton();

        void hideAddCarButton();

        void setNextButtonVisible(boolean visible);

        void navigateToStep(EditTripStep step);
    }
}
