/*
 * Gives passenger-trip rows the approved look. PassengerTripBinder.bind fills the rest of the row
 * and calls this bindStatus after the trip info and full price and before the call-to-driver and
 * row-click bindings.
 */
package belvario.carpool.ride.share.ui.mytrips.list.passenger;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.ui.mytrips.list.TripsListAdapter.TripsListener;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerTrip;

import java.text.DateFormat;

public class ApprovedPassengerBinder extends PassengerTripBinder {

    public ApprovedPassengerBinder(TripsListener listener, RatePassConfig config,
                                   DateFormat dateFormat, TripInfoConfigProvider tripInfoConfigProvider) {
        super(listener, config, tripInfoConfigProvider, dateFormat);
    }

    @Override
    void bindStatus(PassengerTripHolder holder, PassengerTrip passengerTrip,
                    TripsListener listener) {
        // Enables the row, colours the status strip with the primary colour, makes the status and
        // seat-count text white and hides the another-search section. These are all reset here
        // because a recycled holder may have been disabled, or shown that section, by the declined
        // or rejected binder.
        holder.setEnabled(true);
        final Context context = holder.itemView.getContext();
        holder.statusLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.statusText.setText(R.string.trip_passenger_approved);
        holder.statusText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        holder.placesCount.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        holder.anotherSearchView.setVisibility(View.GONE);
    }
}
