/*
 * Value base for a trip-creation deep link holding origin id, destination id, start day and start
 * time. It exposes them through the TripTarget getters and adds field-wise equality, a matching
 * hash and a readable string.
 */
package belvario.carpool.ride.share.deeplink;

abstract class AutoValue_CreateTripDeepLink extends TripTarget {

    private final long fromId;
    private final long toId;
    private final long startDay;
    private final long startTime;

    AutoValue_CreateTripDeepLink(
            final long fromId,
            final long toId,
            final long startDay,
            final long startTime) {
        this.fromId = fromId;
        this.toId = toId;
        this.startDay = startDay;
        this.startTime = startTime;
    }

    @Override
    protected long getTime() {
        return startTime;
    }

    @Override
    protected long getFrom() {
        return fromId;
    }

    @Override
    protected long getTo() {
        return toId;
    }

    @Override
    protected long getDate() {
        return startDay;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any TripTarget with the same four values counts as equal, because the other side is read
        // through its getters.
        if (o instanceof TripTarget) {
            final TripTarget that = (TripTarget) o;
            return (this.fromId == that.getFrom())
                    && (this.toId == that.getTo())
                    && (this.startDay == that.getDate())
                    && (this.startTime == that.getTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is folded to 32 bits by XORing its high and low halves, then XORed in after a
        // multiply by 1000003; fromId 5 turns 1000003 into 1000006, and 4294967297 folds to 0.
        h *= 1000003;
        h ^= (int) ((fromId >>> 32) ^ fromId);
        h *= 1000003;
        h ^= (int) ((toId >>> 32) ^ toId);
        h *= 1000003;
        h ^= (int) ((startDay >>> 32) ^ startDay);
        h *= 1000003;
        h ^= (int) ((startTime >>> 32) ^ startTime);
        return h;
    }

    @Override
    public String toString() {
        return "CreateTripDeepLink{"
                + "fromId=" + fromId
                + ", toId=" + toId
                + ", startDay=" + startDay
                + ", startTime=" + startTime
                + "}";
    }
}
