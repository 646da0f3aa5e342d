/*
 * Declares the entry screen's actions, exit and date selection, and the callbacks it uses to show
 * screens.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

import belvario.carpool.ride.share.base.Lifecycle;

public interface RepeatTripEntryContract extends Lifecycle {

    interface RepeatTripCallbacks {
        void showRepeatTrips();
        void showTripDate(long tripDateId);
    }

    void onExit();

    void onDateSelected(long tripDateId);
}
