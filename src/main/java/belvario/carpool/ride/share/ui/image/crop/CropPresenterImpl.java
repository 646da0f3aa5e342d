/*
 * Loads an image and its rotation angle through an ImageProcessor, saves cropped bitmaps through
 * it, and reports each outcome to the crop view. loadImage shows loading, then passes the
 * drawable, the angle and the fixed aspect ratio to showImage. crop saves the bitmap with the
 * given size and matrix and hands the resulting Uri to onImageCropped. Any failure, including a
 * null bitmap, goes to onCropFailed, which shows an error and finishes the view.
 */
package belvario.carpool.ride.share.ui.image.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.base.BasePresenter.ObservablePresenter;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.photo.rotation.ImageProcessor;

public class CropPresenterImpl extends BasePresenter implements CropPresenter {
    private final ImageProcessor interactor;
    final CropView view;
    /**
     * The aspect width and height are fixed at construction and sent to the view with each loaded
     * image.
     */
    final int aspectWidth;
    final int aspectHeight;

    CropPresenterImpl(CropView view, ImageProcessor interactor, int aspectWidth, int aspectHeight) {
        super(new NoOpErrorHandler());
        this.view = view;
        this.interactor = interactor;
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
    }

    /**
     * Shared by load and crop failures, so a failed load also closes the screen.
     */
    final void onCropFailed() {
        view.showError();
        view.finish();
    }

    @Override
    public void crop(final Bitmap bitmap, int cropWidth, int cropHeight, Matrix cropMatrix) {
        // A null bitmap skips the save and fails at once.
        if (bitmap != null) {
            addSubscription(interactor.saveBitmap(bitmap, cropWidth, cropHeight, cropMatrix)
                    .subscribe(new ObservablePresenter<Object>() {
                        @Override
                        protected void onErrorHook() {
                            onCropFailed();
                        }

                        @Override
                        public void onNext(Object uri) {
                            // saveBitmap emits Object items; each is cast to Uri, and any other
                            // type would throw ClassCastException.
                            deliverCrop((Uri) uri);
                        }

                        public void deliverCrop(Uri uri) {
                            view.onImageCropped(uri);
                        }
                    }));
        } else {
            onCropFailed();
        }
    }

    @Override
    public void loadImage(Uri uri, int displaySize) {
        // Loading is shown before the subscription, so the view is in its loading state until
        // showImage or a failure.
        view.showLoading();
        addSubscription(interactor.loadRotatedImage(uri, displaySize)
                .subscribe(new ObservablePresenter<Object>() {
                    @Override
                    protected void onErrorHook() {
                        onCropFailed();
                    }

                    @Override
                    public void onNext(Object r) {
                        // Each loaded item is cast to ImageProcessor.Result, which supplies both
                        // the drawable and its rotation angle.
                        deliverResult((ImageProcessor.Result) r);
                    }

                    public void deliverResult(ImageProcessor.Result result) {
                        view.showImage(result.getDrawable(), result.getRotationAngle(), aspectWidth, aspectHeight);
                    }
                }));
    }
}
