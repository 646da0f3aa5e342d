/*
 * Declares the injection graph for CarEditStandaloneActivity. Its Builder is seeded with the
 * activity, and besides injecting it, the component exposes an ErrorComponent and a
 * RouterLifecycleBinder to callers.
 */
package belvario.carpool.ride.share.caredit.di;

import belvario.carpool.ride.share.car.di.CarComponentHolder;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.car.CarEditStandaloneActivity;

public interface CarEditStandaloneComponent extends CarComponentHolder {

    void inject(CarEditStandaloneActivity activity);

    ErrorComponent errorHandler();

    RouterLifecycleBinder carService();

    interface Builder {

        Builder activity(CarEditStandaloneActivity activity);

        CarEditStandaloneComponent build();
    }
}
