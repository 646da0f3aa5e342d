/*
 * Presenter contract for asking camera or gallery permission, plus PickerCallbacks, through which
 * the presenter tells the fragment to launch a source or end the pick.
 */
package belvario.carpool.ride.share.services.images;

import belvario.carpool.ride.share.base.Lifecycle;

public interface ImagePickerView extends Lifecycle {

    void requestCameraPermission();
    void requestGalleryPermission();

    interface PickerCallbacks {

        void launchCamera();
        void launchGallery();

        void showSettingsDialog();
        void showDeniedDialog();

        void onCameraDenied();
        void onGalleryDenied();

    }
}
