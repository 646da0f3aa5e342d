/*
 * Contract for the ride-confirmation graph: the builder takes the RideConfirmActivity and a ride
 * id, then build() returns a component that injects the activity and exposes its presenter
 * lifecycle, trip binder and error component.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.review.RideConfirmActivity;

public interface RideConfirmComponent {

    interface RideConfirmComponentBuilder {

        RideConfirmComponentBuilder setActivity(RideConfirmActivity activity);

        /**
         * The id is a primitive long, so it can be zero or negative but never null.
         */
        RideConfirmComponentBuilder setRideId(long id);

        RideConfirmComponent build();
    }

    void inject(RideConfirmActivity activity);

    PresenterLifecycle getRideComponent();

    RouterLifecycleBinder getTrip();

    ErrorComponent getExceptionHandler();



}
