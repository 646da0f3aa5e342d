/*
 * Value type for a TimeRange with a required trip id and two optional bounds. Its Builder checks
 * only the id and passes all three values to TimeWindow. equals, hashCode and toString treat a
 * null bound as a value of its own.
 */
package belvario.carpool.ride.share.domain;

abstract class TripRouteIdValue extends TimeRange {

    private final long tripId;
    private final Long fromId;
    private final Long toId;

    /**
     * fromId and toId may be null. Only tripId is a primitive, so it is always present.
     */
    TripRouteIdValue(long tripId, Long fromId, Long toId) {
        this.tripId = tripId;
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    public long getId() {
        return tripId;
    }

    @Override
    public Long getMinTime() {
        return fromId;
    }

    @Override
    public Long getMaxTime() {
        return toId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TimeRange) {
            TimeRange that = (TimeRange) o;
            // A null bound matches only a null bound, so a range with no lower bound never equals
            // one whose lower bound is set.
            return (this.tripId == that.getId())
                    && ((this.fromId == null) ? (that.getMinTime() == null) : this.fromId.equals(that.getMinTime()))
                    && ((this.toId == null) ? (that.getMaxTime() == null) : this.toId.equals(that.getMaxTime()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The compound ^= narrows the folded long to an int. For example, tripId 0x100000003 gives
        // 1 ^ 0x100000003 = 0x100000002, which keeps 2.
        h ^= (tripId >>> 32) ^ tripId;
        h *= 1000003;
        // A null bound hashes as 0, which is consistent with equals treating two null bounds as
        // equal.
        h ^= (fromId == null) ? 0 : fromId.hashCode();
        h *= 1000003;
        h ^= (toId == null) ? 0 : toId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "TripRouteId{"
                + "tripId=" + tripId
                + ", fromId=" + fromId
                + ", toId=" + toId
                + "}";
    }

    static final class Builder extends TimeRange.Builder {
        private Long fromId;
        private Long toId;
        private Long tripId;

        Builder() {
        }

        /**
         * Only tripId is required. A builder that never had setId called throws
         * IllegalStateException with the message "Missing required properties: tripId".
         */
        @Override
        public TimeRange build() {
            String missing = "";
            if (tripId == null) {
                missing += " tripId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TimeWindow(
                    tripId,
                    fromId,
                    toId);
        }

        /**
         * Package-private, so only code in this package can set the id.
         */
        @Override
        TimeRange.Builder setId(long tripId) {
            this.tripId = tripId;
            return this;
        }

        @Override
        public TimeRange.Builder setMinTime(Long fromId) {
            this.fromId = fromId;
            return this;
        }

        @Override
        public TimeRange.Builder setMaxTime(Long toId) {
            this.toId = toId;
            return this;
        }
    }
}
