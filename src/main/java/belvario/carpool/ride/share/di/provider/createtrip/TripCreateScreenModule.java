/*
 * Creates CreateTripEvents labelled with the resolved trip_create_car_screen string, a new
 * instance per call. EditTripModule.provideCarScreenAnalytics builds an identical one.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.factories.CreateTripEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class TripCreateScreenModule {
    public CreateTripEvents provideAnalytics(ResourceProvider context) {
        return new CreateTripEvents(context.getString(R.string.trip_create_car_screen));
    }
}
