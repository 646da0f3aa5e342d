/*
 * Gives passenger-trip rows the booked-history look. The row stays enabled, the status strip uses
 * a white drawable with a bottom line instead of a solid colour, the status and seat-count text
 * turn black, and the another-search section is hidden.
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

public class HistoryPassengerBinder extends PassengerTripBinder {
    public HistoryPassengerBinder(TripsListener listener, RatePassConfig config, DateFormat dateFormat,
                                  TripInfoConfigProvider tripInfoConfigProvider) {
        super(listener, config, tripInfoConfigProvider, dateFormat);
    }

    @Override
    void bindStatus(PassengerTripHolder holder, final PassengerTrip passengerTrip,
                    TripsListener listener) {
        holder.setEnabled(true);
        final Context context = holder.itemView.getContext();
        // setBackgroundResource replaces any solid colour that another status binder left on a
        // recycled holder's strip.
        holder.statusLayout.setBackgroundResource(R.drawable.bg_white_with_bottom_line);
        holder.statusText.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        holder.placesCount.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        holder.statusText.setText(R.string.my_trips_passenger_history_booked);
        holder.anotherSearchView.setVisibility(View.GONE);
    }
}
