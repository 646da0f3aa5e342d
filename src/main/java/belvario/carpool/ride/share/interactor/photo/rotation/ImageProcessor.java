/*
 * Contract for loading an image along with its rotation angle and for saving a bitmap drawn
 * through a matrix. Result pairs a drawable with an angle in degrees.
 */
package belvario.carpool.ride.share.interactor.photo.rotation;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.auto.value.AutoValue;

import rx.Single;

public interface ImageProcessor {
  Single<Result> loadRotatedImage(
      Uri imageUri,
      int imageSizePx
  );

  Single<Uri> saveBitmap(
      Bitmap bitmap,
      int width,
      int height,
      Matrix matrix
  );

  @AutoValue abstract class Result {
    /**
     * Always returns a RotatedDrawable, which throws NullPointerException for a null drawable.
     */
    public static Result create(Drawable drawable, int angle) {
      return new RotatedDrawable(drawable, angle);
    }

    public abstract Drawable getDrawable();

    public abstract int getRotationAngle();
  }
}
