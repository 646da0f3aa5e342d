/*
 * Contract for the declined-reason screen: the builder binds a RideDeclinedReasonActivity, and the
 * built component injects it and exposes an ErrorComponent.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.ui.review.RideDeclinedReasonActivity;

public interface RideDeclinedReasonComponent {

    interface RideDeclinedReasonComponentBuilder {

        RideDeclinedReasonComponentBuilder setActivity(RideDeclinedReasonActivity activity);

        RideDeclinedReasonComponent build();
    }

    void inject(RideDeclinedReasonActivity activity);

    ErrorComponent getExceptionHandler();
}
