/*
 * Runs an image pick through a UriProvider and hands each resulting Uri to a listener. pickImage
 * stores the options, marks a pick as pending and subscribes to the provider's Uri stream. The
 * pending flag and the options are written to the saved-instance bundle and read back in onCreate.
 * On start, a pick that is still pending subscribes to the thumbnail Uri stream instead. Both
 * subscriptions use the same callback class, which clears the flag when a stream completes or
 * fails.
 */
package belvario.carpool.ride.share.ui.image;

import android.net.Uri;
import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.base.BasePresenter.ObservablePresenter;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.photo.UriProvider;

public class ImagePickerPresenter extends BasePresenter implements ImagePicker {

    private final UriProvider interactor;
    private final ImagePickListener listener;
    /**
     * True from pickImage until a subscribed stream completes or fails; kept across recreation
     * through the saved state.
     */
    private boolean saveRequested;
    private SeatOptions pickConfig = SeatOptions.DEFAULT;

    public ImagePickerPresenter(ImagePickListener listener, UriProvider interactor, ExceptionHandler exceptionHandler) {
        super(exceptionHandler);
        this.listener = listener;
        this.interactor = interactor;
    }

    @Override
    public void pickImage(SeatOptions pickConfig) {
        this.pickConfig = pickConfig;
        saveRequested = true;
        addSubscription(interactor.fetchUri(this.pickConfig)
                .subscribe(new PickCallback()));
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // With no saved state the field defaults stay: no pending pick, and the options stay
        // SeatOptions.DEFAULT.
        if (savedInstance != null) {
            saveRequested = savedInstance.getBoolean("belvario.carpool.ride.share.ui.image.ImagePickerPresenterImpl.SAVE_IMAGE_REQUESTED");
            pickConfig = savedInstance.getParcelable("image_pick_config");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("belvario.carpool.ride.share.ui.image.ImagePickerPresenterImpl.SAVE_IMAGE_REQUESTED", saveRequested);
        outState.putParcelable("image_pick_config", pickConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (saveRequested) {
            // a pick was still pending, so its result is requested again
            addSubscription(interactor.fetchThumbnailUri(pickConfig)
                    .subscribe(new PickCallback()));
        }
    }

    private class PickCallback extends ObservablePresenter<Object> {
        private PickCallback() {
            // Errors go to a NoOpErrorHandler, not to the exception handler given to the
            // presenter.
            super(new NoOpErrorHandler());
        }

        @Override
        public void onCompleted() {
            // Once the stream completes the pick is no longer pending, so a later onStart does not
            // request it again.
            saveRequested = false;
        }

        @Override
        protected void onErrorHook() {
            // A failed stream also ends the pending state, so the request is not retried on the
            // next start.
            saveRequested = false;
        }

        @Override
        public void onNext(Object result) {
            // Stream items are typed as Object and cast here, so an item that is not a Uri would
            // throw ClassCastException.
            Uri uri = (Uri) result;
            handleImage(uri);
        }

        public void handleImage(Uri uri) {
            listener.onImagePicked(uri);
        }
    }
}
