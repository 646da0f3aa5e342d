/*
 * Contract for choosing a meet point: callers report user actions (use the current location, load
 * suggestions for a departure time, pick a point), and the implementation answers through the
 * nested MeetPointUi callbacks.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.List;

public interface MeetPointView extends Lifecycle {
    void useCurrentLocation();
    void loadSuggestions(long timeOfDeparture);
    void selectMeetPoint(MeetPoint meetPoint);

    interface MeetPointUi {
        void showLoading();
        void hideLoading();
        void showCurrentLocationSelected();
        void showMeetPoints(List<MeetPoint> meetPoints);
        void showSelectedMeetPoint(MeetPoint meetPoint);
    }
}
