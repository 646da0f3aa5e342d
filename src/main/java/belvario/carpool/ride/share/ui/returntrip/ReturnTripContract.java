package belvario.carpool.ride.share.ui.returntrip;

import belvario.carpool.ride.share.base.Lifecycle;

/**
 * Presenter side of the return trip dialog. Lifecycle callbacks come from Lifecycle.
 */
public interface ReturnTripContract extends Lifecycle {

    interface ReturnTripView {

        void showRoute(String fromAddress, String toAddress);

        void showServerError();

        void showDatePicker(long selectedDate);

        void setDate(long date);
    }

    void initRoute(long fromId, long toId);

    void onSearchClicked();

    void onDateClicked();

    void selectDate(long date);

    void onCancel();
}
