/*
 * Contract for injecting a RideConfirmViewGroup: the builder takes the view, and build() returns a
 * component that injects it and exposes a RideParticipantEventFactory and an AnalyticsTracker for
 * direct lookup.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RideParticipantEventFactory;
import belvario.carpool.ride.share.ui.review.RideConfirmViewGroup;

public interface RideConfirmViewComponent {

    interface RideConfirmViewComponentBuilder {

        RideConfirmViewComponentBuilder setView(RideConfirmViewGroup view);

        RideConfirmViewComponent build();
    }

    void inject(RideConfirmViewGroup view);

    RideParticipantEventFactory getViewFactory();

    AnalyticsTracker getAnalytics();
}
