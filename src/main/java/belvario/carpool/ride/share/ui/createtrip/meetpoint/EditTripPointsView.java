/*
 * Declares the contract between the trip route editing screen and its presenter. The outer
 * interface takes values to display, such as times, points and the empty, error and progress
 * states. RoutePresenter carries user actions and map requests the other way.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.ui.createtrip.firststep.route.FirstStepPresenter;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;

import java.util.List;

public interface EditTripPointsView extends FirstStepPresenter {

    /**
     * Each map request has a plain form and a ForPoint form that also takes the MeetPoint being
     * edited, along with the date and map provider.
     */
    interface RoutePresenter extends FirstStepPresenter.FirstStepView {
        void openPickMap(long date, Location.MapProvider mapProvider);

        void openPickMapForPoint(long date, MeetPoint point, Location.MapProvider mapProvider);

        void loadRoute();

        void reloadRoute();

        void onAddPointClicked();

        void openMap(long date, Location.MapProvider mapProvider);

        void openMapForPoint(long date, MeetPoint point, Location.MapProvider mapProvider);

        /**
         * Takes int times, unlike the long values passed to setDepartureTime and setArrivalTime.
         */
        void updateTimeRange(int startTime, int arrivalTime);

        /**
         * Uses the model Meetpoint type, as do addTripPoint, removeTripPoint and the select
         * callbacks, not the domain MeetPoint taken by the show methods.
         */
        void updatePoints(List<Meetpoint> pointList);

        void openDropMap(long date, Location.MapProvider mapProvider);

        void openDropMapForPoint(long date, MeetPoint point, Location.MapProvider mapProvider);

        void setRoundTrip(boolean isRoundTrip);

        void onPointSelected(Meetpoint meetpoint);

        void onPointDeselected(Meetpoint meetpoint);

        void onNoteChanged(String text);

        void onStopCountChanged(int count);

        void setOptions(boolean useFilter, boolean needPreCreate);
    }

    void setTimeRange(int rangeFrom, int rangeTo);

    void setDepartureTime(long departureTime);

    void setArrivalTime(long arrivalTime);

    void showDeparturePoint(MeetPoint departurePoint);

    void showArrivalPoint(MeetPoint arrivalPoint);

    void showStopPoint(MeetPoint stopPoint);

    void addTripPoint(Meetpoint meetpoint);

    void removeTripPoint(Meetpoint meetpoint);


    /**
     * Re-declared from FirstStepPresenter.
     */
    @Override
    void onResume();

    void showEmptyState();

    void showError();

    void hideProgress();
}
