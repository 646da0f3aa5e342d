/*
 * Declares the graph for the add-car fragment: its builder takes the CarAddFragment through
 * setView, the component injects it, and as a CarComponentHolder it can build the car component.
 */
package belvario.carpool.ride.share.caradd.di;

import belvario.carpool.ride.share.car.di.CarComponentHolder;
import belvario.carpool.ride.share.ui.car.CarAddFragment;

public interface CarFragmentComponent extends CarComponentHolder{
    interface CarFragmentComponentBuilder {
        CarFragmentComponentBuilder setView(CarAddFragment view);
        CarFragmentComponent build();
    }

    void inject(CarAddFragment carFragment);
}
