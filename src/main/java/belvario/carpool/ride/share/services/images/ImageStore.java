/*
 * Contract for caching an image by URL and emitting a string that locates the stored copy.
 */
package belvario.carpool.ride.share.services.images;

import rx.Observable;

public interface ImageStore {

    Observable<String> cacheImage(String imageUrl);

}
