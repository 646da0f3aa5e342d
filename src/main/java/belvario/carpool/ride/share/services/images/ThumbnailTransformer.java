/*
 * Crops a bitmap to a centred square whose side is the shorter edge, so a 640x480 source becomes
 * 480x480 with 80 pixels cut from each side. With OPTIONS_RECYCLE_INPUT, ThumbnailUtils may
 * recycle the source, so callers must not use it afterwards.
 */
package belvario.carpool.ride.share.services.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import rx.Observable;

public class ThumbnailTransformer implements BitmapTransformer {
    private final Context context;

    public ThumbnailTransformer(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Bitmap> transform(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int thumbnailDimension = Math.min(width, height);
        return Observable.just(ThumbnailUtils.extractThumbnail(src, thumbnailDimension, thumbnailDimension, ThumbnailUtils.OPTIONS_RECYCLE_INPUT));
    }
}
