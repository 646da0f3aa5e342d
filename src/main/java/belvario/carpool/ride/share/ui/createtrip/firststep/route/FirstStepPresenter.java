/*
 * Contract between the route step of trip creation and its screen. The screen reports picks of
 * locations and dates, restored ids, retries and the continue action. The presenter answers
 * through FirstStepView with routes, date pickers, error states and default time slots.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep.route;

import android.os.Bundle;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.createtrip.model.Route;

public interface FirstStepPresenter extends Lifecycle {

    void onTimeSlotsRequested();

    void onDepartureDateRequested();

    void onReturnDateRequested();

    void loadReturnTimes();

    void onFromLocationRequested();

    void onToLocationRequested();

    void onRetry();

    void onNewTripRequested();

    /**
     * In the implementation, an endDate of Long.MIN_VALUE together with a real startDate also
     * loads the default time slots for startDate.
     */
    void onPointsChanged(long fromId, long toId, long startDate, long endDate, long startTimeMillis);

    void onFromIdRestored(long fromId);

    void onToIdRestored(long toId);

    void onDepartureDateSelected(long selectedDate);

    void onReturnDateSelected(long selectedDate);

    interface FirstStepView {

        void showDepartureDatePicker(long selectedDate, long minDate);

        void showReturnDatePicker(long selectedDate, long minDate);

        void showRoute(Route route);

        void showTimeCheckPassed();

        void showDateInPastError();

        void showReturnBeforeDepartureError();

        void showToLocationRequired();

        void showTimeSlots(long defaultTimeSlot, int defaultTimeInterval);

        /**
         * The implementation passes -1 when the route has no matching stop to offer.
         */
        void openFromLocationSearch(long lastUsedLocation);

        void openToLocationSearch(long lastUsedLocation);

        void setFromLocationSelected(boolean selected);

        void showMessage(String message);
    }

    void onResume();

    void restoreState(Bundle bundle);
}
