/*
 * Declares the add-car screen graph: its builder takes the CarAddActivity, and the built component
 * injects it and exposes the error handler, the router binder and a builder for the car fragment's
 * child graph.
 */
package belvario.carpool.ride.share.caradd.di;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.car.CarAddActivity;

public interface CarAddComponent {

    interface CarAddComponentBuilder {
        CarAddComponentBuilder carAddActivity(CarAddActivity activity);
        CarAddComponent build();
    }

    CarFragmentComponent.CarFragmentComponentBuilder carFragmentBuilder();

    void inject(CarAddActivity carAddActivity);

    ErrorComponent errorHandler();

    RouterLifecycleBinder router();
}
