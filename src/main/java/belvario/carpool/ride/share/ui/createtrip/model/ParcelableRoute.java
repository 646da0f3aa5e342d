/*
 * Parcel form of Route. It writes the origin, the destination and the meetpoint list, then the
 * departure and arrival times, and CREATOR reads them back in the same order. Reordering one side
 * without the other shifts every later field.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

import android.os.Parcel;

import java.util.List;

final class ParcelableRoute extends TripPointsViewModelValue {

    ParcelableRoute(Meetpoint from, Meetpoint to, List<Meetpoint> meetpoints, long departureTime, long arrivalTime) {
        super(from, to, meetpoints, departureTime, arrivalTime);
    }

    public static final Creator<ParcelableRoute> CREATOR =
            new Creator<ParcelableRoute>() {
                public ParcelableRoute createFromParcel(Parcel in) {
                    return new ParcelableRoute(
                            in.<Meetpoint>readParcelable(Route.class.getClassLoader()),
                            in.<Meetpoint>readParcelable(Route.class.getClassLoader()),
                            in.readArrayList(Route.class.getClassLoader()),
                            in.readLong(),
                            in.readLong());
                }

                public ParcelableRoute[] newArray(int size) {
                    return new ParcelableRoute[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getFrom(), flags);
        dest.writeParcelable(getTo(), flags);
        dest.writeList(getMeetpoints());
        // Default Long.MIN_VALUE times from the builder survive the round trip unchanged.
        dest.writeLong(getDepartureTime());
        dest.writeLong(getArrivalTime());
    }
}
