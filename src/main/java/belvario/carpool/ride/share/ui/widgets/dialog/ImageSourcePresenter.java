/*
 * Maps a tapped list position to camera or gallery and turns a dismissal with no prior tap into a
 * cancel.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

class ImageSourcePresenter implements ImageSourceChoice {
    private final ChoiceCallback callback;
    private boolean hasCamera;

    private boolean hasChosen;

    ImageSourcePresenter(ChoiceCallback callback, boolean hasCamera) {
        this.callback = callback;
        this.hasCamera = hasCamera;
    }

    private void notifyCamera() {
        callback.onCameraChosen();
    }

    private void notifyGallery() {
        callback.onGalleryChosen();
    }

    @Override
    public void onChoice(int position) {
        // Set before notifying, because the callback dismisses the dialog and the dismissal must
        // see the choice as made.
        hasChosen = true;
        if(hasCamera && position == 0){
            notifyCamera();
        }else{
            notifyGallery();
        }
    }

    @Override
    public void onDismiss() {
        if (!hasChosen) {
            callback.cancel();
        }
    }
}
