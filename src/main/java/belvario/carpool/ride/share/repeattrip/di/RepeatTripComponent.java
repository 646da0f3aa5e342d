/*
 * Declares the activity-level graph for the repeat-trip screen. It injects RepeatTripActivity,
 * exposes the error component, the router binder and the view lifecycle, and hands out a builder
 * for the fragment-level component. Its own builder receives the trip id, a RouterProvider, the
 * event source and the activity before build is called.
 */
package belvario.carpool.ride.share.repeattrip.di;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivity;

public interface RepeatTripComponent {
    void inject(RepeatTripActivity repeatTripActivity);

    ErrorComponent getErrorHandler();

    RouterLifecycleBinder getRepository();

    RepeatTripFragmentComponent.RepeatTripFragmentComponentBuilder createFragmentComponentBuilder();

    PresenterLifecycle getViewComponent();

    interface RepeatTripComponentBuilder {
        RepeatTripComponentBuilder setTripId(long tripId);

        /**
         * Takes the RouterProvider on which RepeatTripActivityModule.provideRepeatTripPresenter
         * calls createRouter for the activity.
         */
        RepeatTripComponentBuilder setRepository(RouterProvider destination);

        RepeatTripComponentBuilder setEventSource(RepeatTripEventFactory.From from);

        RepeatTripComponentBuilder setActivity(RepeatTripActivity activity);

        RepeatTripComponent build();
    }
}
