/*
 * Extends the car edit contract with exiting, opening the avatar picker and saving a car, and adds
 * a cropper call to the view callbacks.
 */
package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SeatOptions;

public interface CarEditStandaloneView extends CarEditView {

    interface CarEditStandaloneCallbacks extends CarEditViewCallbacks {

        void showCropper(SeatOptions options);
    }

    void exitScreen();

    void showAvatarPicker(boolean show);

    void updateCar(RideSearchParams car);
}
