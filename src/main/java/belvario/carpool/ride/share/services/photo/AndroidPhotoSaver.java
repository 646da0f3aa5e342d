/*
 * Turns an ARGB pixel array into a JPEG in the app's private files directory and emits that file's
 * URI string. The work sits inside a deferred Single, so nothing is written until subscription,
 * and each subscription writes a new file.
 */
package belvario.carpool.ride.share.services.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rx.Single;

public class AndroidPhotoSaver implements PhotoSaver {

  private final Context context;

  public AndroidPhotoSaver(Context context) {
    this.context = context;
  }

  /**
   * createTempFile adds a unique middle part between prefix and suffix, so repeated saves do not
   * overwrite each other.
   */
  private File createTempPhotoFile() throws IOException {
    final File storageDir = context.getFilesDir();
    return File.createTempFile("passport_photo_temp_", ".jpg", storageDir);
  }

  @Override
  public Single<String> saveBitmap(final int[] argb, final int width, final int height) {
    return Single.defer(() -> {
      try {
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.RGB_565);
        File photoFile = createTempPhotoFile();
        try (final OutputStream outputStream = new FileOutputStream(photoFile)) {
          // RGB_565 keeps no alpha channel, and quality 70 trades detail for size;
          // try-with-resources closes the stream before the URI is built.
          bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
        }
        String uriString = Uri.fromFile(photoFile).toString();
        return Single.just(uriString);
      } catch (IOException e) {
        // An IOException from creating or writing the file is delivered as an error signal instead
        // of being thrown.
        return Single.error(e);
      }
    });
  }
}
