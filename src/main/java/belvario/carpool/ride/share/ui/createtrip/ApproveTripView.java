/*
 * Lifecycle view contract for the approval step, with a nested listener for date and creation
 * errors and progress display.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.Lifecycle;

public interface ApproveTripView extends Lifecycle {

    interface ApproveTripViewListener {

        void showTooEarlyFromDateError();


        void showCreationError();

        void showProgress();

        void hideProgress();
    }
}
