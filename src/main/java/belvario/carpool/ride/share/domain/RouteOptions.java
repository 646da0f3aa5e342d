/*
 * Describes a route search: a version, origin and destination locations, a start and end time, and
 * four boolean flags.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RouteOptions {
    public abstract long getVersion();

    public abstract Location getFrom();

    public abstract Location getTo();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract boolean isFlexible();

    public abstract boolean isShared();

    public abstract boolean isRoundTrip();

    public abstract boolean isAccepted();

    /**
     * Presets both locations to Location.EMPTY rather than null, end time and version to 0, and
     * all four flags to false.
     */
    public static Builder newBuilder() {
        return new SearchSubscription
                .SearchSubscriptionBuilder()
                .setFrom(Location.EMPTY)
                .setTo(Location.EMPTY)
                .setEndTime(0L)
                .setVersion(0L)
                .setFlexible(false)
                .setShared(false)
                .setRoundTrip(false)
                .setAccepted(false);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract RouteOptions build();

        public abstract Builder setAccepted(boolean accepted);

        /**
         * newBuilder gives start time no preset, so its value comes only from this setter.
         */
        public abstract Builder setStartTime(long startTime);

        public abstract Builder setFlexible(boolean flexible);

        public abstract Builder setEndTime(long endTime);

        public abstract Builder setShared(boolean shared);

        public abstract Builder setVersion(long version);

        public abstract Builder setRoundTrip(boolean roundTrip);

        public abstract Builder setFrom(Location from);

        public abstract Builder setTo(Location to);
    }
}
