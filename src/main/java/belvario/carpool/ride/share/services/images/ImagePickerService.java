/*
 * Entry points that emit the Uri of an image the user picks, shaped by SeatOptions.
 */
package belvario.carpool.ride.share.services.images;

import android.net.Uri;

import belvario.carpool.ride.share.domain.SeatOptions;

import rx.Observable;

public interface ImagePickerService {


    Observable<Uri> pickImage(SeatOptions options);

    Observable<Uri> pickImageDirect(SeatOptions options);

}
