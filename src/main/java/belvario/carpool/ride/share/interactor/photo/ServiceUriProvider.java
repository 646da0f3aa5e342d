/*
 * UriProvider backed by ImagePickerService. fetchUri goes through pickImage and fetchThumbnailUri
 * goes through pickImageDirect. Both pass the options on unchanged and return the service's
 * Observable as it is.
 */
package belvario.carpool.ride.share.interactor.photo;

import android.net.Uri;

import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.services.images.ImagePickerService;

import rx.Observable;

public class ServiceUriProvider implements UriProvider {
  private final ImagePickerService imagePickerService;

  public ServiceUriProvider(ImagePickerService imagePickerService) {
    this.imagePickerService = imagePickerService;
  }

  @Override public Observable<Uri> fetchUri(SeatOptions defaultOptions) {
    return imagePickerService.pickImage(defaultOptions);
  }

  @Override public Observable<Uri> fetchThumbnailUri(SeatOptions defaultOptions) {
    return imagePickerService.pickImageDirect(defaultOptions);
  }
}
