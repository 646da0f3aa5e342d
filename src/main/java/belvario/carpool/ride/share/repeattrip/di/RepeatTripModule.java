/*
 * Builds the repeat-trip objects used at fragment level: a ComponentView from an analytics tracker
 * and an event factory, a PresenterLifecycle over a RepeatTripPresenter, and a
 * RepeatTripEventFactory labelled from a string resource. Each method creates a new object per
 * call and keeps no state.
 */
package belvario.carpool.ride.share.repeattrip.di;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripPresenter;

public class RepeatTripModule {

    ComponentView providePresenter(AnalyticsTracker analyticsTracker, RepeatTripEventFactory repeatTripEventFactory) {
        return new ComponentView(analyticsTracker, repeatTripEventFactory);
    }

    PresenterLifecycle provideView(RepeatTripPresenter repeatTripView) {
        return new PresenterLifecycle(repeatTripView);
    }

    RepeatTripEventFactory provideEventFactory(ResourceProvider provider, RepeatTripEventFactory.From from) {
        // The copy_ride_dlg string is read through the ResourceProvider on every call and paired
        // with the given From value.
        return new RepeatTripEventFactory(provider.getString(R.string.copy_ride_dlg), from);
    }
}
