/*
 * Contract for fetching an image URL as a stream of decoded bitmaps.
 */
package belvario.carpool.ride.share.services.images;

import android.graphics.Bitmap;

import rx.Observable;

public interface ImageDownloader {

    Observable<Bitmap> download(final String imageUrl);

}
