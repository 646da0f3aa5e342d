/*
 * Sets CarFragment's injected fields: the image picker goes into carAddFragment and the CarView
 * presenter into presenter.
 */
package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.ui.image.ImagePicker;

public final class CarFragmentInjector {

    public static void injectImageLoader(CarFragment fragment, ImagePicker imagePicker) {
        fragment.carAddFragment = imagePicker;
    }

    public static void injectPresenter(CarFragment fragment, CarView presenter) {
        fragment.presenter = presenter;
    }
}
