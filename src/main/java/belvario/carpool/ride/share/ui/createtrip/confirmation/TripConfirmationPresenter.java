/*
 * Contract between the confirmation fragment and its presenter: the presenter receives lifecycle,
 * click and retry events, and TripConfirmationView lists the UI operations the presenter drives
 * back.
 */
package belvario.carpool.ride.share.ui.createtrip.confirmation;

import belvario.carpool.ride.share.base.Lifecycle;

public interface TripConfirmationPresenter extends Lifecycle {
    void refresh();
    void onRetryResult();
    void onDoneClicked();
    void subscribe();
    void onAutoConfirmClicked();
    void onManualConfirmClicked();

    interface TripConfirmationView {
        void showProgress();
        void hideProgress();
        void closeScreen();
        void enableDoneButton();
        void setDoneButtonVisible(boolean enabled);
        void setAutoConfirmSelected(boolean enabled);
    }
}
