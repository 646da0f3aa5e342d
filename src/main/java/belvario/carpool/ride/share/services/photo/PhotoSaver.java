/*
 * Contract for saving raw ARGB pixels as an image, emitting its URI string.
 */
package belvario.carpool.ride.share.services.photo;

import rx.Single;

public interface PhotoSaver {
  Single<String> saveBitmap(final int argb[], final int width, final int height);
}
