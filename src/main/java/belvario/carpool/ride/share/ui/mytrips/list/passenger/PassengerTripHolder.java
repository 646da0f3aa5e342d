/*
 * Caches the views of one passenger-trip row, looked up by id once when the holder is created. The
 * fields are public and final, so the passenger binders write into them on each bind. setEnabled
 * switches a fixed group of these views together and is how status binders mark a row active or
 * inactive.
 */
package belvario.carpool.ride.share.ui.mytrips.list.passenger;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.trips.TripTagsIconView;
import belvario.carpool.ride.share.ui.widgets.DriverInfoView;
import belvario.carpool.ride.share.ui.widgets.TripDigestView;

public class PassengerTripHolder extends RecyclerView.ViewHolder {
    /**
     * The strip whose background each status binder replaces; statusText and placesCount below get
     * their text colours set together with it.
     */
    public final View statusLayout;
    public final TextView statusText;
    public final TextView placesCount;
    public final TextView departureDate;
    public final TextView fullPrice;
    public final TripDigestView tripDigestView;
    public final DriverInfoView driverInfoView;
    public final TripTagsIconView tagsView;
    /**
     * The container whose visibility status binders toggle; the button below inside it is the one
     * that receives the click listener.
     */
    public final View anotherSearchView;
    public final View anotherSearchButton;
    /**
     * Shown or hidden by PassengerTripBinder depending on phone numbers and the shared flag; its
     * button below carries the contact click.
     */
    public final View callToDriverView;
    public final View callToDriverButton;

    public PassengerTripHolder(View itemView) {
        super(itemView);
        statusLayout = itemView.findViewById(R.id.request_status_layout);
        statusText = (TextView) itemView.findViewById(R.id.request_status_text);
        placesCount = (TextView) itemView.findViewById(R.id.request_places_count);
        departureDate = (TextView) itemView.findViewById(R.id.departure_date);
        fullPrice = (TextView) itemView.findViewById(R.id.full_price);
        tripDigestView = (TripDigestView) itemView.findViewById(R.id.passenger_trip_digest_view);
        driverInfoView = (DriverInfoView) itemView.findViewById(R.id.driver_info_view);
        tagsView = (TripTagsIconView) itemView.findViewById(R.id.tags_view);
        anotherSearchView = itemView.findViewById(R.id.my_trips_passenger_another_search);
        anotherSearchButton = itemView.findViewById(R.id.my_trips_another_search_button);
        callToDriverView = itemView.findViewById(R.id.my_trips_call_to_driver);
        callToDriverButton = itemView.findViewById(R.id.my_trips_call_to_driver_button);
    }

    /**
     * The framework does not pass enabled state down to child views, so each view is set one by
     * one. The item view and six children are covered, while the status strip, status text, seat
     * count and both buttons keep their current state.
     */
    public void setEnabled(boolean enabled) {
        itemView.setEnabled(enabled);
        departureDate.setEnabled(enabled);
        fullPrice.setEnabled(enabled);
        tripDigestView.setEnabled(enabled);
        driverInfoView.setEnabled(enabled);
        tagsView.setEnabled(enabled);
        anotherSearchView.setEnabled(enabled);
    }

}
