/*
 * Immutable ReadStatus holding a count, a timestamp and a flag, all primitives, so no field can be
 * missing. The ReadStatus accessors return them under different names, and equals accepts any
 * ReadStatus whose accessors return equal values.
 */
package belvario.carpool.ride.share.domain;

abstract class TripsSummaryValue extends ReadStatus {
    private final int tripsCount;
    private final long lastTripDate;
    private final boolean hasHistory;

    TripsSummaryValue(int tripsCount, long lastTripDate, boolean hasHistory) {
        this.tripsCount = tripsCount;
        this.lastTripDate = lastTripDate;
        this.hasHistory = hasHistory;
    }

    /**
     * getUnreadCount, getTimestamp and isRead return tripsCount, lastTripDate and hasHistory
     * respectively.
     */
    @Override
    public int getUnreadCount() {
        return tripsCount;
    }

    @Override
    public long getTimestamp() {
        return lastTripDate;
    }

    @Override
    public boolean isRead() {
        return hasHistory;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReadStatus) {
            ReadStatus that = (ReadStatus) o;
            return (this.tripsCount == that.getUnreadCount())
                    && (this.lastTripDate == that.getTimestamp())
                    && (this.hasHistory == that.isRead());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= tripsCount;
        h *= 1000003;
        // The long is folded into the hash by XORing its high and low halves, and ^= then keeps
        // only the low 32 bits.
        h ^= (lastTripDate >>> 32) ^ lastTripDate;
        h *= 1000003;
        h ^= this.hasHistory ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "TripsSummary{"
                + "tripsCount=" + tripsCount
                + ", lastTripDate=" + lastTripDate
                + ", hasHistory=" + hasHistory
                + "}";
    }
}
