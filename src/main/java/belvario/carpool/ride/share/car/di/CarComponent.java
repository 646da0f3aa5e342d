/*
 * Declares the car screen graph, which is also a PermissionsComponentProvider: its builder takes
 * the CarFragment, and the built component injects that fragment.
 */
package belvario.carpool.ride.share.car.di;

import belvario.carpool.ride.share.permissions.module.PermissionsComponentProvider;
import belvario.carpool.ride.share.ui.car.CarFragment;

public interface CarComponent extends PermissionsComponentProvider {
    interface CarComponentBuilder {

        CarComponentBuilder carFragment(CarFragment carFragment);

        CarComponent build();
    }

    void inject(CarFragment carFragment);

}
