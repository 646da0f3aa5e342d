/*
 * Pairs two trip-creation requests with a view interface. The view shows and hides a loading
 * dialog, sets searching states for the from and to fields, shows and hides date and
 * departure-time errors, and opens a service-closed warning.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.Lifecycle;

/**
 * Presenter contract that adds progress control. The lifecycle calls come from Lifecycle.
 */
public interface CreateTripContract extends Lifecycle {

    void onCreateTripRequested();

    void loadEditSteps();

    interface CreateTripContractView {
        void showLoadingDialog();

        void hideLoadingDialog();

        void setFromSearching(boolean searching);
        void setToSearching(boolean searching);
        void showDepartureTimeError();
        void showToDateError();
        void hideToDateError();
        void showFromDateError();

        void hideFromDateError();
        void openServiceClosedWarning();
    }
}
