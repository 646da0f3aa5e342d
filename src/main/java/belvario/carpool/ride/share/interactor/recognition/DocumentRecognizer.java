/*
 * Finds an image field in a RecognitionResult, converts its raw pixel buffer into packed RGB ints
 * and passes them to PhotoSaver.saveBitmap, returning the String that the save yields.
 * recognizePhoto looks for a field name starting with "photo"; recognizeDocument uses the prefix
 * from ScanStepConfig.getHint. A missing field or any error from the conversion or the save
 * becomes an empty string instead of an error. checkPermission forwards to PermissionRequester.
 */
package belvario.carpool.ride.share.interactor.recognition;

import android.graphics.Color;

import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.interactor.permission.PermissionRequester;
import belvario.carpool.ride.share.services.photo.PhotoSaver;
import belvario.carpool.ride.share.ui.profile.verification.scan.ScanStepConfig;
import belvario.carpool.ride.share.util.StringUtils;

import biz.smartengines.smartid.swig.Image;
import biz.smartengines.smartid.swig.RecognitionResult;

import rx.Single;
import rx.functions.Func0;
import rx.functions.Func1;

public class DocumentRecognizer {

    private final PhotoSaver recognitionService;
    private final PermissionRequester permissionChecker;
    private final ScanStepConfig scanConfig;

    public DocumentRecognizer(PhotoSaver recognitionService,
                              PermissionRequester permissionChecker,
                              ScanStepConfig scanConfig) {
        this.recognitionService = recognitionService;
        this.permissionChecker = permissionChecker;
        this.scanConfig = scanConfig;
    }

    private Single<String> recognizeImage(final Image image) {
        // Deferred so the buffer copy and pixel loop run at subscription time, on the subscribing
        // scheduler, not when recognizeImage is called.
        return Single.defer(new Func0<Single<String>>() {
            @Override
            public Single<String> call() {
                return saveImage();
            }

            // Converts the 1- or 3-channel image buffer into RGB pixels and saves them
            private Single<String> saveImage() {

                final int channels = image.GetChannels();
                final byte[] buffer = new byte[image.GetRequiredBufferLength()];
                image.CopyToBuffer(buffer);

                final int width = image.GetWidth();
                final int height = image.GetHeight();

                // One packed colour per pixel, in row-major order with width as the row length.
                // The source buffer is indexed by stride instead, since its rows may be padded.
                int[] rgb = new int[height * width];

                final int stride = image.getStride();

                int r = 0, g = 0, b = 0;

                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (channels == 1) {
                            // One byte per pixel, copied into all three components. & 0xFF turns
                            // the signed byte into 0–255; for example, byte -1 becomes 255.
                            final int index = y * stride + x;
                            int v = buffer[index] & 0xFF;
                            r = g = b = v;
                        }

                        if (channels == 3) {
                            // Three bytes per pixel, in R, G, B order, starting at x*3 within the
                            // row. For example, x=2, y=1 and stride 640 give index 646.
                            final int index = x * 3 + y * stride;
                            r = buffer[index + 0] & 0xFF;
                            g = buffer[index + 1] & 0xFF;
                            b = buffer[index + 2] & 0xFF;
                        }

                        // Color.rgb packs the components with full alpha.
                        rgb[y * width + x] = Color.rgb(r, g, b);
                    }

                }

                return recognitionService.saveBitmap(rgb, width, height);
            }
        });
    }

    private Single<String> recognizeField(RecognitionResult result, final String fieldName) {
        // A missing field or any error from conversion or saving resumes with an empty string, so
        // subscribers never receive an error from this chain.
        return findImageField(result, fieldName)
                .flatMap(new Func1<Image, Single<String>>() {
                    @Override
                    public Single<String> call(Image image) {
                        return recognizeImage(image);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Single<? extends String>>() {
                    @Override
                    public Single<? extends String> call(Throwable throwable) {
                        return Single.just("");
                    }
                });
    }

    public Single<PermissionResult> checkPermission() {
        return permissionChecker.requestPermission();
    }

    public Single<String> recognizePhoto(RecognitionResult result) {
        return recognizeField(result, "photo");
    }

    public Single<String> recognizeDocument(RecognitionResult result) {
        // The field prefix is taken from the scan config hint at call time.
        return recognizeField(result, scanConfig.getHint());
    }

    /**
     * @param fieldName name prefix of the image field
     */
    private Single<Image> findImageField(final RecognitionResult result, final String fieldName) {
        // Deferred so the field names are read at subscription. Returns the value of the first
        // name, in list order, that is non-empty and starts with fieldName; for example, prefix
        // "photo" matches "photo_main". An empty fieldName matches the first non-empty name. If
        // nothing matches, a plain Exception is emitted, which recognizeField turns into an empty
        // string.
        return Single.defer(new Func0<Single<Image>>() {
            @Override
            public Single<Image> call() {
                return findImage();
            }

            private Single<Image> findImage() {
                for (int i = 0; i < result.GetImageFieldNames().size(); ++i) {
                    String name = result.GetImageFieldNames().get(i);
                    if (!StringUtils.isNullOrEmpty(name) && name.startsWith(fieldName)) {
                        return Single.just(result.GetImageField(name).GetValue());
                    }
                }

                return Single.error(new Exception());
            }
        });
    }
}
