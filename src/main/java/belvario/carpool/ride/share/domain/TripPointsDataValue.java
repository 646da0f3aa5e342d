/*
 * Holds an immutable trip made of a start point, an end point, a list of middle stops and two long
 * times, with value equality, hashing, a string form and a builder for copying with changes. Start
 * and end may be null; the middle-stop list must not be null, though it may be empty. Fields map
 * to accessors as start to getFirstStop, end to getLastStop, intermediates to getMiddleStops,
 * departureTime to getStartTime and returnTime to getEndTime, and the builder's copy constructor
 * reads them back through the same accessors.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

abstract class TripPointsDataValue extends TripPointsData {
    private final TripPoint start;
    private final TripPoint end;
    private final List<TripPoint> intermediates;
    private final long departureTime;
    private final long returnTime;

    /**
     * Only intermediates is null-checked, and the list is stored as passed, not copied; the two
     * times are not compared with each other, so a return time before the departure time is
     * accepted.
     */
    TripPointsDataValue(TripPoint start, TripPoint end, List<TripPoint> intermediates, long departureTime,
            long returnTime) {
        this.start = start;
        this.end = end;
        if (intermediates == null) {
            throw new NullPointerException("Null intermediates");
        }
        this.intermediates = intermediates;
        this.departureTime = departureTime;
        this.returnTime = returnTime;
    }

    @Override
    public TripPoint getFirstStop() {
        return start;
    }

    @Override
    public TripPoint getLastStop() {
        return end;
    }

    @Override
    public List<TripPoint> getMiddleStops() {
        return intermediates;
    }

    @Override
    public long getStartTime() {
        return departureTime;
    }

    @Override
    public long getEndTime() {
        return returnTime;
    }

    /**
     * Creates a new builder based on this instance.
     *
     * @return A new builder based on this instance.
     */
    @Override
    public TripPointsData.Builder toBuilder() {
        return new TripPointsDataValue.Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the TripPointsData accessors, so any TripPointsData with matching values is
        // equal, not only this class.
        if (o instanceof TripPointsData) {
            TripPointsData other = (TripPointsData) o;
            // Start and end use null-aware comparison because either may be null; the list
            // comparison uses the list's own equals, which under the List contract compares
            // elements in order.
            return (start == null ? other.getFirstStop() == null : start.equals(other.getFirstStop()))
                    && (end == null ? other.getLastStop() == null : end.equals(other.getLastStop()))
                    && intermediates.equals(other.getMiddleStops())
                    && departureTime == other.getStartTime() && returnTime == other.getEndTime();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the five fields in equals order by multiplying by 1000003 and XORing in the
        // next hash, with 0 for a null start or end and each long folded as its high 32 bits XOR
        // its low 32 bits.
        return (((((start == null ? 0 : start.hashCode()) ^ 1000003) * 1000003 ^ (end != null ? end.hashCode() : 0))
                * 1000003 ^ intermediates.hashCode()) * 1000003 ^ (int) (departureTime >>> 32 ^ departureTime))
                * 1000003 ^ (int) (returnTime >>> 32 ^ returnTime);
    }

    @Override
    public String toString() {
        return "NewTripPointsData{start=" + start + ", end=" + end + ", intermediates=" + intermediates
                + ", departureTime=" + departureTime + ", returnTime=" + returnTime + "}";
    }

    static final class Builder extends TripPointsData.Builder {
        private TripPoint start;
        private TripPoint end;
        private List<TripPoint> intermediates;
        /**
         * Boxed so that an unset time stays null and build can report it separately from a time of
         * 0.
         */
        private Long departureTime;
        private Long returnTime;

        Builder() {
        }

        private Builder(TripPointsData source) {
            start = source.getFirstStop();
            end = source.getLastStop();
            intermediates = source.getMiddleStops();
            departureTime = source.getStartTime();
            returnTime = source.getEndTime();
        }

        @Override
        public TripPointsData build() {
            // start and end are optional and never reported; with only setMiddleStops called, the
            // message is "Missing required properties: departureTime returnTime".
            String missing = "";
            if (intermediates == null) {
                missing = missing + " intermediates";
            }
            if (departureTime == null) {
                missing = missing + " departureTime";
            }
            if (returnTime == null) {
                missing = missing + " returnTime";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TripSummaryParcel(start, end, intermediates, departureTime, returnTime);
        }

        @Override
        public TripPointsData.Builder setFirstStop(TripPoint start) {
            this.start = start;
            return this;
        }

        @Override
        public TripPointsData.Builder setMiddleStops(List<TripPoint> intermediates) {
            if (intermediates == null) {
                throw new NullPointerException("Null intermediates");
            }
            this.intermediates = intermediates;
            return this;
        }

        @Override
        public TripPointsData.Builder setLastStop(TripPoint end) {
            this.end = end;
            return this;
        }

        @Override
        public TripPointsData.Builder setStartTime(long value) {
            departureTime = value;
            return this;
        }

        @Override
        public TripPointsData.Builder setEndTime(long value) {
            returnTime = value;
            return this;
        }
    }
}
