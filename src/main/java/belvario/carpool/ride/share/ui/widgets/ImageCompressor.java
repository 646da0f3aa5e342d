/*
 * Decodes images at a reduced size and recompresses them into JPEG cache files.
 * decodeSampledBitmap reads an image's bounds in one pass, then decodes it again with a sample
 * size that fits maxSize. compressToFile writes a bitmap as a quality-100 JPEG to a new temp file
 * and stores the given value as the EXIF orientation. If the file exceeds LEVEL1_THRESHOLD, it
 * decodes that file again with a power-of-two sample size through compressWithRetry, which calls
 * compressToFile again. The retry count bounds this loop. The EXIF helpers read orientation tags
 * and map them to degrees.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.media.ExifInterface;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCompressor {

    // 3MB image
    private static final long LEVEL1_THRESHOLD = 3 * 1024 * 1024;
    // 180 pixel
    private static final int LEVEL2_THRESHOLD = 180;

    private static int sizeRatio(long bytes, long threshold) {
        // Returns floor(ratio) + 1 once bytes exceed the threshold. For example, 4.5 MB over 3 MB
        // is 1.5, which gives 2, and exactly 6 MB is 2.0, which gives 3. Otherwise it returns 1.
        return bytes > threshold
                ? (int) Math.round(((float) bytes / threshold) + 0.5)
                : 1;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        // Returns 1 when both dimensions already fit. Otherwise it uses the same floor(ratio) + 1
        // rounding as sizeRatio on the larger ratio; for example, 4000x3000 with 1000x1000 gives
        // 4.0, which becomes 5.
        if (!(height > reqHeight || width > reqWidth)) {
            return 1;
        }
        float heightRatio = ((float) height) / reqHeight;
        float widthRatio = ((float) width) / reqWidth;
        return (int) Math.round((heightRatio > widthRatio ? heightRatio : widthRatio) + 0.5);
    }

    public static Bitmap decodeSampledBitmap(Context context, Uri imageUri,
                                             int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(imageUri);
            // The bounds pass fills outWidth and outHeight without allocating pixels. It consumes
            // the stream, so the stream is reopened for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            closeQuietly(inputStream);
        }
        try {
            inputStream = context.getContentResolver().openInputStream(imageUri);
            options.inJustDecodeBounds = false;
            // Uses the outWidth and outHeight left by the bounds pass. BitmapFactory applies
            // inSampleSize as a subsampling factor.
            options.inSampleSize = calculateInSampleSize(options, maxSize, maxSize);
            return BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            closeQuietly(inputStream);
        }
    }

    private static BitmapFactory.Options readBounds(InputStreamWrapper streamWrapper,
                                                    Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream stream = null;
        try {
            stream = streamWrapper.openStream(context);
            BitmapFactory.decodeStream(stream, null, options);
        } finally {
            closeQuietly(stream);
        }
        return options;
    }

    private static BitmapFactory.Options computeSampleOptions(InputStreamWrapper streamWrapper,
                                                              Context context, int boundSize, int preferredSize)
            throws IOException {
        BitmapFactory.Options options = readBounds(streamWrapper, context);
        int width = options.outWidth;
        int height = options.outHeight;
        // default size
        options.inSampleSize = 1;

        // BitmapFactory leaves both dimensions at -1 when the stream could not be decoded as an
        // image.
        if (options.outWidth == -1 && options.outHeight == -1)
            throw new IOException("not image file");

        // do not compress
        if (width < LEVEL2_THRESHOLD || height < LEVEL2_THRESHOLD) {
            // A value below 1 is treated by BitmapFactory as 1, so these small images are decoded
            // at full size.
            options.inSampleSize = -1;
            return options;
        }

        // boundSize acts as the width limit and preferredSize as the height limit.
        int sampleRatioLevel2 = calculateInSampleSize(options, boundSize,
                preferredSize);
        int sampleRatioLevel1 = sizeRatio(streamWrapper.getSize(), LEVEL1_THRESHOLD);

        // The larger of the file-size factor and the dimension factor wins. For example, a 9 MB
        // file gives 4, and 3000x2000 against 1000x1000 gives 4, so the factor is 4. A ratio of 5
        // (log2 about 2.32) is raised to 2^3 = 8.
        int sampleRatio = Math.max(sampleRatioLevel1, sampleRatioLevel2);
        // Power of 2
        if (log2(sampleRatio) % 1 > 0) {
            int i = (int) log2(sampleRatio);
            sampleRatio = (int) Math.pow(2, i + 1); // change the ratio to a power of 2
        }
        options.inSampleSize = sampleRatio;

        return options;
    }

    public static String compressToFile(Bitmap bitmap, Context context,
                                        int boundSize, int preferredSize, int retryCount, int degree) throws IOException {

        FileOutputStream fileOutputStream = null;
        try {
            File newFile = createTempImageFile(context);
            String newFilePath = newFile.getAbsolutePath();

            fileOutputStream = new FileOutputStream(newFile);
            // The first write always uses quality 100, so any size reduction comes only from the
            // later subsampled decode.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                // image rotate
                writeExifOrientation(newFilePath, degree);
                // After a successful write the bitmap is recycled, so the caller must not use it
                // afterwards. If compress returns false, the bitmap is left alone and null is
                // returned.
                bitmap.recycle();

                if (newFile.length() > LEVEL1_THRESHOLD) {
                    // release the file because we want to re-compress the new one
                    fileOutputStream.close();
                    // Nulling the stream keeps the outer finally from closing it a second time.
                    fileOutputStream = null;

                    FileInputStreamWrapper inputStreamFile = new FileInputStreamWrapper(newFilePath);

                    BitmapFactory.Options options = computeSampleOptions(inputStreamFile, context,
                            boundSize, preferredSize);
                    options.inJustDecodeBounds = false;

                    try {
                        return compressWithRetry(inputStreamFile, options, context, boundSize, preferredSize,
                                retryCount + 1);
                    } finally {
                        // The oversized intermediate file is deleted after the retry has read it,
                        // whether the retry returns a path, returns null or throws.
                        newFile.delete();
                    }
                } else { // return this file
                    return newFilePath;
                }
            }
            return null;
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    private static String compressWithRetry(InputStreamWrapper streamWrapper, BitmapFactory.Options options,
                                            Context context,
                                            int boundSize, int preferredSize,
                                            int retryCount) throws IOException {
        // The callers pass the count already incremented. Starting from 0, this allows two
        // re-encodes, and the third attempt returns null.
        if (retryCount > 2)
            return null;

        InputStream stream = null;
        try {
            String imagePath = streamWrapper.getLabel();
            stream = streamWrapper.openStream(context);
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);

            if (bitmap == null)
                return null;

            // With no label, 1 is used as the orientation value. Otherwise the tag of the file
            // being re-read is carried into the next file.
            int degree = imagePath == null ? 1 : readExifOrientation(imagePath);

            return compressToFile(bitmap, context, boundSize, preferredSize, retryCount, degree);
        } finally {
            closeQuietly(stream);
        }
    }

    public static int getExifOrientation(Context context, Uri imageUri) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(imageUri);
            // A null stream from the provider is treated as normal orientation.
            if (inputStream == null) {
                return ExifInterface.ORIENTATION_NORMAL;
            }

            ExifInterface ei = new ExifInterface(inputStream);
            return ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            // 1 is the value of ORIENTATION_NORMAL, the same result as the null-stream case.
            return 1;
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Close failures are printed and swallowed, so they never replace the result or exception from
     * the caller's try block.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static int readExifOrientation(String path) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface ei = new ExifInterface(path);
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException ignored) {
        }
        return orientation;
    }

    private static double log2(int x) {
        return Math.log(x) / Math.log(2);
    }

    public static int exifToDegrees(int exifOrientation) {
        // The 270-degree tag maps to -90. Every other tag, including the flip variants and
        // undefined, maps to 0.
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return -90;
        }
        return 0;
    }

    private static void writeExifOrientation(String sourcePath, int degree) throws IOException {
        ExifInterface ei = new ExifInterface(sourcePath);
        ei.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(degree));
        ei.saveAttributes();
    }

    /**
     * Each call creates a new uniquely named file in the cache directory; only oversized
     * intermediates are deleted, by compressToFile.
     */
    private static File createTempImageFile(Context context) throws IOException {
        return File.createTempFile("temp-avatar-", ".jpg", context.getCacheDir());
    }
}
