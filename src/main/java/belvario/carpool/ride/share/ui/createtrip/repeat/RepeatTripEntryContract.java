package belvario.carpool.ride.share.ui.createtrip.repeat;

import belvario.carpool.ride.share.base.Lifecycle2;

public interface RepeatTripEntryContract extends Lifecycle2 {

    /**
     * Implemented by the host to switch between the repeat list and the date screen.
     */
    interface RepeatTripCallbacks {
        void showRepeatTrips();
        void showTripDate(long tripDateId);
    }

    void onExit();

    void onDateSelected(long tripDateId);
}
