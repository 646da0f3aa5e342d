/*
 * Gets an image Uri from seat options, in a full and a thumbnail variant.
 */
package belvario.carpool.ride.share.interactor.photo;

import android.net.Uri;

import belvario.carpool.ride.share.domain.SeatOptions;

import rx.Observable;

public interface UriProvider {
  Observable<Uri> fetchUri(SeatOptions defaultOptions);

  Observable<Uri> fetchThumbnailUri(SeatOptions defaultOptions);
}
