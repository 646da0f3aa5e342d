package belvario.carpool.ride.share.caradd.di;

import belvario.carpool.ride.share.car.di.CarComponentHolder;
import belvario.carpool.ride.share.ui.car.CarView;

/**
 * Injects the CarView given through setView. Can also build CarComponent via CarComponentHolder.
 */
public interface CarFragmentComponent extends CarComponentHolder{
    interface CarFragmentComponentBuilder {
        CarFragmentComponentBuilder setView(CarView view);
        CarFragmentComponent build();
    }

    void inject(CarView carFragment);
}
