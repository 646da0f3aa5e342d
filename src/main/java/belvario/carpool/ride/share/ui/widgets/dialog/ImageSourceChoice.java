/*
 * Dialog-to-presenter contract: list taps and dismissals go in, camera, gallery or cancel
 * callbacks come out.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

interface ImageSourceChoice {

    interface ChoiceCallback {
        void onCameraChosen();
        void onGalleryChosen();
        void cancel();
    }

    void onChoice(int position);
    void onDismiss();
}
