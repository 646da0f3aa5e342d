/*
 * Holds the description fragment and builds the description screen's dependencies from it. It
 * supplies the fragment itself, a CommentFactory labelled with the description-screen string
 * resource, and a ComponentView that pairs that event object with the analytics tracker. The two
 * provide methods construct a new object on every call.
 */
package belvario.carpool.ride.share.createtrip.description;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommentFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.createtrip.description.TripDescriptionFragment;

public class DescriptionModule {

    /**
     * Set once in the constructor and never checked for null; getScreen returns this same
     * instance, and DescriptionScreenProvider rejects it if it is null.
     */
    private final TripDescriptionFragment screen;

    public DescriptionModule(TripDescriptionFragment screen) {
        this.screen = screen;
    }

    TripDescriptionFragment getScreen() {
        return screen;
    }

    ComponentView provideView(AnalyticsTracker analytics,
                              CommentFactory screenEvent){
        return new ComponentView(analytics, screenEvent);
    }

    CommentFactory provideScreenEvent(ResourceProvider resourceProvider){
        return new CommentFactory(resourceProvider.getString(R.string.trip_create_description_screen));
    }
}
