/*
 * Analytics factory whose base name is read from the trip viewers screen string resource; it
 * offers only the inherited generic events.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class TripViewersEvents extends AnalyticsFactory {
    public TripViewersEvents(ResourceProvider resProvider) {
        super(resProvider.getString(R.string.trip_viewers_screen));
    }
}
