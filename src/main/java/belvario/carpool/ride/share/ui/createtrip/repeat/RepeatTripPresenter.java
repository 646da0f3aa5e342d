/*
 * Contract between RepeatTripFragment and its presenter. The presenter receives user actions, plus
 * the lifecycle calls inherited from Lifecycle. It drives the screen through the nested
 * RepeatTripView.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

import java.util.List;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.createtrip.model.Trip;
import belvario.carpool.ride.share.ui.createtrip.repeat.model.RepeatTripDate;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

/**
 * Presenter: Repeat trip
 */

public interface RepeatTripPresenter extends Lifecycle {

    void onNavigateUp();
    void onServiceClosedAccepted();
    void onCreateClicked();
    void onDateClicked();
    void onAddDateClicked();
    void selectDate(RepeatTripDate t);
    void removeDate(RepeatTripDate date);
    /**
     * Receives the date taken from the fragment's arguments.
     */
    void loadTripDate(long date);
    void onDateDialogConfirmed(long date);
    /**
     * true means automatic confirmation, matching spinner index 0 in the fragment.
     */
    void onConfirmationTypeChanged(boolean autoConfirm);

    /**
     * View: Repeat trip
     */
    interface RepeatTripView  {
        void showTrip(Trip trip);
        void showProgress();
        void showContent();

        void showLoadingDialog();
        void openServiceClosedWarning();
        void hideLoadingDialog();

        void setDates(List<? extends ListItem> items);
        /**
         * The fragment implements this by opening a date picker preset to the given date.
         */
        void setTripDate(long date);

        void setDateText(String date);
    }
}
