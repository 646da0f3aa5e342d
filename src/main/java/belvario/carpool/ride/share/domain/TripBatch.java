/*
 * Batch of TripRecord entries with a start time, an end time and the RouteOptions it belongs with.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class TripBatch {
    public abstract List<TripRecord> getTrips();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract RouteOptions getOptions();

    public static Builder newBuilder() {
        // Each call gives a fresh ArrayList, and both times start at Long.MIN_VALUE; options have
        // no preset and come only from setOptions.
        return new TripBatchValue
                .Builder()
                .setTrips(new ArrayList<>())
                .setStartTime(Long.MIN_VALUE)
                .setEndTime(Long.MIN_VALUE);
    }

    /**
     * Sets all four properties, overwriting the presets, and uses the caller's trip list in place
     * of the fresh one.
     */
    public static TripBatch of(List<TripRecord> trips, long startTime, long endTime, RouteOptions options) {
        return newBuilder()
                .setTrips(trips)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setOptions(options)
                .build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract TripBatch build();

        public abstract Builder setOptions(RouteOptions options);

        public abstract Builder setTrips(List<TripRecord> trips);

        public abstract Builder setStartTime(long startTime);

        public abstract Builder setEndTime(long endTime);
    }
}
