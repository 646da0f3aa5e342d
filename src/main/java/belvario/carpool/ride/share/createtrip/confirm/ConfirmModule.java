/*
 * Holds the confirmation fragment and builds the confirm screen's dependencies from it. It
 * supplies the fragment itself, a NextStepEvents labelled with the confirm-screen string resource,
 * and a ComponentView that pairs that event object with the analytics tracker. The two provide
 * methods construct a new object on every call.
 */
package belvario.carpool.ride.share.createtrip.confirm;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.NextStepEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.createtrip.confirmation.TripConfirmationFragment;

public class ConfirmModule {

    /**
     * Set once in the constructor and never checked for null; getScreen returns this same
     * instance, and ConfirmScreenProvider rejects it if it is null.
     */
    private final TripConfirmationFragment screen;

    public ConfirmModule(TripConfirmationFragment screen) {
        this.screen = screen;
    }

    TripConfirmationFragment getScreen() {
        return screen;
    }

    ComponentView provideView(AnalyticsTracker analytics,
                              NextStepEvents screenEvent){
        return new ComponentView(analytics, screenEvent);
    }

    NextStepEvents provideScreenEvent(ResourceProvider resourceProvider){
        return new NextStepEvents(resourceProvider.getString(R.string.trip_create_confirm_screen));
    }
}
