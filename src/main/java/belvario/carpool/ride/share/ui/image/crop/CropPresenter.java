/*
 * Declares the contract between the crop screen and its presenter. The presenter loads and crops
 * images; the view it drives shows loading, the image with its rotation and aspect ratio, errors,
 * and the cropped result.
 */
package belvario.carpool.ride.share.ui.image.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import belvario.carpool.ride.share.base.Lifecycle;

public interface CropPresenter extends Lifecycle {
    void loadImage(Uri uri, int displaySize);
    void crop(Bitmap bitmap, int cropWidth, int cropHeight, Matrix cropMatrix);

    public interface CropView {
        void finish();

        void onImageCropped(Uri uri);

        void showImage(Drawable drawable, int rotationAngle, int aspectWidth, int aspectHeight);

        void showError();

        void showLoading();
    }
}
