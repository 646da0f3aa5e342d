/*
 * Renders a transformed bitmap to a file and loads an image together with its EXIF rotation. Both
 * methods wrap their work in fromCallable, so nothing runs until subscription. The work then runs
 * on the io scheduler and results are delivered on the Android main thread.
 */
package belvario.carpool.ride.share.interactor.photo.rotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import belvario.carpool.ride.share.ui.widgets.ImageCompressor;

import java.io.File;
import java.util.concurrent.Callable;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContextImageProcessor implements ImageProcessor {
  private final Context context;

  public ContextImageProcessor(Context context) {
    this.context = context;
  }

  @Override public Single<Uri> saveBitmap(
      final Bitmap source,
      final int width,
      final int height,
      final Matrix matrix
  ) {

    return Single.fromCallable(new Callable<Uri>() {
      @Override public Uri call() throws Exception {
        // The output has the requested width and height. The source is drawn through the matrix,
        // and anything that falls outside the canvas is clipped.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(source, matrix, new Paint());
        // A null path means the save failed, and it becomes an error below.
        String fileUri = ImageCompressor.compressToFile(bitmap, context.getApplicationContext(), width, height, 0, 1);
        // The temporary bitmap is recycled before the null check, so it is freed on both the
        // success and the failure path. The caller still owns source.
        bitmap.recycle();
        if (fileUri == null) {
          throw new Exception("can not save image");
        }
        return Uri.fromFile(new File(fileUri));
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  @Override public Single<Result> loadRotatedImage(
      final Uri imageUri,
      final int imageSizePx
  ) {

    return Single.fromCallable(new Callable<Result>() {
      @Override public Result call() throws Exception {
        // A null Uri reaches the subscriber through onError rather than being thrown when this
        // method is called.
        if (imageUri == null) {
          throw new IllegalStateException("imageUri is null");
        }
        Bitmap bitmap = ImageCompressor.decodeSampledBitmap(context, imageUri, imageSizePx);
        // The EXIF orientation is converted to degrees and returned alongside the drawable for the
        // caller to apply.
        return Result.create(new BitmapDrawable(context.getResources(), bitmap),
            ImageCompressor.exifToDegrees(ImageCompressor.getExifOrientation(context, imageUri)));
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
