package belvario.carpool.ride.share.domain;

import java.util.List;

/**
 * Immutable TripBatch; equality and hash use the trips, both times and the options.
 */
final class TripBatchValue extends TripBatch {

    private final List<TripRecord> trips;
    private final long startTime;
    private final long endTime;
    private final RouteOptions options;

    private TripBatchValue(
            List<TripRecord> trips,
            long startTime,
            long endTime,
            RouteOptions options) {
        this.trips = trips;
        this.startTime = startTime;
        this.endTime = endTime;
        this.options = options;
    }

    @Override
    public List<TripRecord> getTrips() {
        return trips;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public RouteOptions getOptions() {
        return options;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TripBatch) {
            TripBatch that = (TripBatch) o;
            return this.trips.equals(that.getTrips())
                    && this.startTime == that.getStartTime()
                    && this.endTime == that.getEndTime()
                    && (this.options == null ? that.getOptions() == null : this.options.equals(that.getOptions()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= trips.hashCode();
        h *= 1000003;
        h ^= (startTime >>> 32) ^ startTime;
        h *= 1000003;
        h ^= (endTime >>> 32) ^ endTime;
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "TripBatch{"
                + "trips=" + trips + ", "
                + "startTime=" + startTime + ", "
                + "endTime=" + endTime + ", "
                + "options=" + options
                + "}";
    }

    /**
     * Boxed fields start null so build() can report which were never set. Null references are
     * rejected by the setters.
     */
    static final class Builder extends TripBatch.Builder {
        private List<TripRecord> trips;
        private Long startTime;
        private Long endTime;
        private RouteOptions options;

        Builder() {
        }

        @Override
        public TripBatch build() {
            String missing = "";
            if (trips == null) {
                missing += " trips";
            }
            if (startTime == null) {
                missing += " startTime";
            }
            if (endTime == null) {
                missing += " endTime";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TripBatchValue(this.trips, this.startTime, this.endTime, this.options);
        }

        @Override
        public TripBatch.Builder setOptions(RouteOptions options) {
            // Nullable: a search page without a subscription has none (TripMapper, SubscriptionMapper).
            this.options = options;
            return this;
        }

        @Override
        public TripBatch.Builder setTrips(List<TripRecord> trips) {
            if (trips == null) {
                throw new NullPointerException("Null trips");
            }
            this.trips = trips;
            return this;
        }

        @Override
        public TripBatch.Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        @Override
        public TripBatch.Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }
    }
}
