/*
 * Shows one trip point: its location name, time and meet-point state, and turns map or details
 * clicks into callbacks using the last bound trip. Before any bind, both clicks do nothing.
 */
package belvario.carpool.ride.share.ui.widgets.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.ui.widgets.viewmodel.TripPointViewModel;

public class MeetPointPresenter implements MeetPointView {

    @NonNull
    private final MeetPointCallback view;

    @Nullable
    private TripPointViewModel trip;

    public MeetPointPresenter(@NonNull MeetPointCallback view) {
        this.view = view;
    }

    @Override
    public void onMapClicked() {

        if (trip != null) {

            view.openMap(trip.getLocation().getId(), trip.getLocation().getMapProvider());
        }
    }

    @Override
    public void onDetailsClicked() {

        if (trip != null && trip.getMeetPoint() != null) {

            view.setMeetPointDetails(trip.getMeetPoint().getTitle());
        }
    }

    @Override
    public void bind(TripPointViewModel trip) {
        this.trip = trip;
        // bind needs a non-null trip with a location; it is dereferenced at once.
        view.setTripName(trip.getLocation().name());

        view.showTime(trip.getDate());

        showMeetPoint(trip);
    }

    /**
     * First match wins: a set meet point is shown by name; otherwise a driver needing a meet-point
     * action gets onDriverNoPoint, an endpoint needing one shows its appeal status, and anything
     * else gets onNoPoint. E.g. a passenger endpoint needing action with status ABLE ends in
     * onAble.
     */
    private void showMeetPoint(TripPointViewModel trip) {

        MeetPoint point = trip.getMeetPoint();

        if (point != null) {

            view.setMeetPointName(point.name());

        } else if (trip.getRole() == Profile.Role.DRIVER && trip.isNeedMeetPointAction()) {

            view.onDriverNoPoint();

        } else if (trip.isEndpoint() && trip.isNeedMeetPointAction()) {

            showPermissionState(trip);

        } else {

            view.onNoPoint();
        }
    }

    private void showPermissionState(TripPointViewModel trip) {
        // Any status other than ABLE or ADDED falls back to onNoPoint.
        switch (trip.getMeetPointAppealStatus()) {
            case ABLE:
                view.onAble();
                break;
            case ADDED:
                view.onAdded();
                break;
            default:
                view.onNoPoint();
                break;
        }

    }
}
