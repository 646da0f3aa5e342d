/*
 * Value base for a search-request deep link with origin id, destination id and time. It supplies
 * the getters SearchRequestDeepLink declares, plus equality over all three values, a matching hash
 * and a readable string.
 */
package belvario.carpool.ride.share.deeplink;

abstract class AutoValue_SearchRequestDeepLink extends SearchRequestDeepLink {

    private final long fromId;
    private final long toId;
    private final long time;

    AutoValue_SearchRequestDeepLink(
            final long fromId,
            final long toId,
            final long time) {
        this.fromId = fromId;
        this.toId = toId;
        this.time = time;
    }

    @Override
    protected long getTime() {
        return time;
    }

    @Override
    protected long getFromId() {
        return fromId;
    }

    @Override
    protected long getToId() {
        return toId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters, so any SearchRequestDeepLink with equal
        // fields counts as equal whatever its concrete class.
        if (o instanceof SearchRequestDeepLink) {
            final SearchRequestDeepLink that = (SearchRequestDeepLink) o;
            return (this.fromId == that.getFromId())
                    && (this.toId == that.getToId())
                    && (this.time == that.getTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Fields are mixed in a fixed order (from, to, time), with a multiply by 1000003 before
        // each one, so swapping origin and destination usually changes the hash.
        h *= 1000003;
        h ^= (int) ((fromId >>> 32) ^ fromId);
        h *= 1000003;
        h ^= (int) ((toId >>> 32) ^ toId);
        h *= 1000003;
        h ^= (int) ((time >>> 32) ^ time);
        return h;
    }

    @Override
    public String toString() {
        return "SearchRequestDeepLink{"
                + "fromId=" + fromId
                + ", toId=" + toId
                + ", time=" + time
                + "}";
    }
}
