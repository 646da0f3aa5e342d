/*
 * Holds the details fragment and builds the details screen's dependencies from it. It supplies the
 * fragment itself, a TripOptionsEvents labelled with the details-screen string resource, and a
 * ComponentView that pairs that event object with the analytics tracker. The two provide methods
 * construct a new object on every call.
 */
package belvario.carpool.ride.share.createtrip.details;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripOptionsEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.createtrip.details.EditTripDetailsFragment;

public class DetailsModule {

    /**
     * Set once in the constructor and never checked for null; getScreen returns this same
     * instance, and DetailsScreenProvider rejects it if it is null.
     */
    private final EditTripDetailsFragment screen;

    public DetailsModule(EditTripDetailsFragment screen) {
        this.screen = screen;
    }

    EditTripDetailsFragment getScreen() {
        return screen;
    }

    ComponentView provideView(AnalyticsTracker analytics,
                              TripOptionsEvents screenEvent){
        return new ComponentView(analytics, screenEvent);
    }

    TripOptionsEvents provideScreenEvent(ResourceProvider resourceProvider){
        return new TripOptionsEvents(resourceProvider.getString(R.string.trip_create_details_screen));
    }
}
