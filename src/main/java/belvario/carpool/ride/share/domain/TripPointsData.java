/*
 * Parcelable stop layout of a trip: optional first and last stops around a list of middle stops,
 * plus start and end times. getAllStops joins the stops in first, middle, last order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class TripPointsData implements Parcelable {

    public abstract TripPoint getFirstStop();

    public abstract TripPoint getLastStop();

    public abstract List<TripPoint> getMiddleStops();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract Builder toBuilder();

    /**
     * Presets an empty middle list and Long.MIN_VALUE for both times; the first and last stops are
     * left unset.
     */
    public static Builder newBuilder() {
        return new TripPointsDataValue
                .Builder()
                .setMiddleStops(new ArrayList<>())
                .setStartTime(Long.MIN_VALUE)
                .setEndTime(Long.MIN_VALUE);
    }

    /**
     * Builds a new list, so changing it leaves the stored stops untouched; with first A, middle
     * [B, C] and no last stop, it returns [A, B, C].
     */
    public List<TripPoint> getAllStops() {
        List<TripPoint> list = new ArrayList<>();

        if(getFirstStop() != null) {
            list.add(getFirstStop());
        }

        // Unlike the two ends, the middle list gets no null check; newBuilder presets it to an
        // empty list.
        list.addAll(getMiddleStops());

        if(getLastStop() != null) {
            list.add(getLastStop());
        }

        return list;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract TripPointsData build();

        public abstract Builder setFirstStop(TripPoint firstStop);

        public abstract Builder setMiddleStops(List<TripPoint> middleStops);

        public abstract Builder setLastStop(TripPoint lastStop);

        public abstract Builder setStartTime(long startTime);

        public abstract Builder setEndTime(long endTime);
    }
}
