/*
 * Contract for turning one bitmap into another, emitted asynchronously through an Observable.
 */
package belvario.carpool.ride.share.services.images;

import android.graphics.Bitmap;

import rx.Observable;

public interface BitmapTransformer {
    Observable<Bitmap> transform(Bitmap bitmap);
}
