/*
 * Gives passenger-trip rows the same look as DeclinedPassengerBinder: the row is disabled, the
 * strip turns red with the declined status text and white text colours, and the another-search
 * section is shown. Its button sends the trip's pickup time, dropoff time and date through
 * onRatingSubmitted.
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

public class RejectedPassengerBinder extends PassengerTripBinder {

    public RejectedPassengerBinder(TripsListener listener, RatePassConfig config,
                                   DateFormat dateFormat, TripInfoConfigProvider tripInfoConfigProvider) {
        super(listener, config, tripInfoConfigProvider, dateFormat);
    }

    @Override
    void bindStatus(PassengerTripHolder holder, final PassengerTrip passengerTrip,
                    final TripsListener listener) {
        // The holder's setEnabled does not include the another-search button, so it stays
        // clickable while the rest of the row is disabled.
        holder.setEnabled(false);
        final Context context = holder.itemView.getContext();
        holder.statusLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.contrast_red));
        holder.statusText.setText(R.string.trip_passenger_declined);
        holder.statusText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        holder.placesCount.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        holder.anotherSearchView.setVisibility(View.VISIBLE);
        // The listener is replaced on every bind so a click on a recycled holder reports the trip
        // currently shown.
        holder.anotherSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRatingSubmitted(passengerTrip.getPickupTime(), passengerTrip.getDropoffTime(),
                        passengerTrip.getDate());
            }
        });
    }
}
