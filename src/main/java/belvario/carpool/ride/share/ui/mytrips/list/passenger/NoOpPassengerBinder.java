/*
 * Binds a passenger-trip row with only the shared fields from PassengerTripBinder; bindStatus does
 * nothing. The status strip, its text, the enabled state and the another-search section are never
 * set, so a recycled holder keeps whatever the previous binder wrote there.
 */
package belvario.carpool.ride.share.ui.mytrips.list.passenger;

import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.ui.mytrips.list.TripsListAdapter.TripsListener;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerTrip;

import java.text.DateFormat;

public class NoOpPassengerBinder extends PassengerTripBinder {

    public NoOpPassengerBinder(TripsListener listener, RatePassConfig config, DateFormat dateFormat,
                               TripInfoConfigProvider tripInfoConfigProvider) {
        super(listener, config, tripInfoConfigProvider, dateFormat);
    }

    @Override
    void bindStatus(PassengerTripHolder holder, PassengerTrip passengerTrip,
                    TripsListener listener) {
        // no-op
    }
}
