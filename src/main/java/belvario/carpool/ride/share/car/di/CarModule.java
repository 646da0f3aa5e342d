/*
 * Builds the car screen's ImagePicker as an ImagePickerPresenter bound to the given CarFragment,
 * UriProvider and ExceptionHandler. Each call returns a new presenter.
 */
package belvario.carpool.ride.share.car.di;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.photo.UriProvider;
import belvario.carpool.ride.share.ui.car.CarFragment;
import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.image.ImagePickerPresenter;

public class CarModule {
    ImagePicker provideImageLoader(CarFragment carFragment, UriProvider uriProvider, ExceptionHandler exceptionHandler){
        return new ImagePickerPresenter(carFragment, uriProvider, exceptionHandler);
    }
}
