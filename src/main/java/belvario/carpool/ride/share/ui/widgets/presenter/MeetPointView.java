/*
 * Presenter contract for a trip point widget plus the callback it drives; the callback gets names,
 * time, a map request and one of four meet-point states.
 */
package belvario.carpool.ride.share.ui.widgets.presenter;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.widgets.viewmodel.TripPointViewModel;

public interface MeetPointView {

    interface MeetPointCallback {

        void setTripName(String tripName);

        void setMeetPointName(String pointName);

        void setMeetPointDetails(String details);

        /**
         * Gets the location's id and map provider from the bound trip.
         */
        void openMap(long tripId, Location.MapProvider mapProvider);

        void showTime(long time);

        void onAdded();

        void onAble();

        void onNoPoint();

        void onDriverNoPoint();
    }

    void bind(TripPointViewModel trip);

    void onMapClicked();

    void onDetailsClicked();
}
