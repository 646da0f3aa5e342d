/*
 * Declares the trip subscriptions screen's graph. Builder.activity takes the
 * TripSubscriptionsActivity before build returns the component. The component injects the activity
 * and exposes its error handler, RouterLifecycleBinder and PresenterLifecycle. It offers no
 * analytics tracker and no subcomponent builder.
 */
package belvario.carpool.ride.share.di.subscribe;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsActivity;

public interface TripSubscriptionsComponent {


    //
    // Requirements
    //

    void inject(TripSubscriptionsActivity tripSubscriptionsActivity);
    ErrorComponent getExceptionHandler();
    RouterLifecycleBinder getInteractor();
    PresenterLifecycle getAdapter();

    //
    // Builder
    //

    interface Builder {

        Builder activity(TripSubscriptionsActivity activity);

        TripSubscriptionsComponent build();
    }
}
