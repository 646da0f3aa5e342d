/*
 * Navigates to a ReturnTripDialog; the Builder takes the dialog through withScreen, and build then
 * creates the navigator.
 */
package belvario.carpool.ride.share.navigator;

import belvario.carpool.ride.share.ui.returntrip.ReturnTripDialog;

public interface ScreenNavigator {
    void navigateTo(ReturnTripDialog returnTripDialog);

    interface Builder {
        Builder withScreen(ReturnTripDialog returnTripDialog);

        ScreenNavigator build();
    }
}
