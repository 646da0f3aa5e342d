/*
 * Immutable AutoValue route from one Meetpoint to another, with a list of meetpoints and departure
 * and arrival times. It is made through builder() and parcelled by ParcelableRoute.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class Route implements Parcelable {

    public abstract Meetpoint getFrom();

    public abstract Meetpoint getTo();

    public abstract List<Meetpoint> getMeetpoints();

    public abstract long getDepartureTime();

    public abstract long getArrivalTime();

    public static RouteBuilder builder() {
        // Both times start at Long.MIN_VALUE and the list at a new empty ArrayList made per call,
        // so separate builders never share a default list. From and to get no default.
        return new TripPointsViewModelValue.Builder()
                .setDepartureTime(Long.MIN_VALUE)
                .setArrivalTime(Long.MIN_VALUE)
                .setMeetpoints(new ArrayList<>());

    }

    @AutoValue.Builder
    public static abstract class RouteBuilder {

        public abstract RouteBuilder setFrom(Meetpoint from);

        public abstract RouteBuilder setTo(Meetpoint to);

        public abstract RouteBuilder setMeetpoints(List<Meetpoint> meetpoints);

        public abstract RouteBuilder setDepartureTime(long departureTime);

        public abstract RouteBuilder setArrivalTime(long arrivalTime);

        public abstract Route build();
    }
}
