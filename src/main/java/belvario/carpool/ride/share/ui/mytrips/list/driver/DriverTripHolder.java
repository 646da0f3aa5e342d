/*
 * Caches the views of a driver-trip row, looked up by id once when the holder is created, so
 * DriverTripBinder fills them on each bind without searching again. The fields are
 * package-private, so only classes in this package read them, and the constructor's casts need the
 * layout to hold those view types under those ids.
 */
package belvario.carpool.ride.share.ui.mytrips.list.driver;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.TripDigestView;

public class DriverTripHolder extends RecyclerView.ViewHolder {
    final TextView departureDate;
    final TextView totalPriceLabel;
    final TripDigestView tripDigestView;
    final View firstDivider;
    final View repeatButton;
    final RecyclerView passengerList;

    public DriverTripHolder(View itemView) {
        super(itemView);
        departureDate = (TextView) itemView.findViewById(R.id.departure_date);
        totalPriceLabel = (TextView) itemView.findViewById(R.id.total_price_label);
        tripDigestView = (TripDigestView) itemView.findViewById(R.id.driver_trip_digest_view);
        firstDivider = itemView.findViewById(R.id.first_divider);
        repeatButton = itemView.findViewById(R.id.driver_trip_repeat_btn);
        passengerList = (RecyclerView) itemView.findViewById(R.id.driver_trip_passengers);
    }
}
