/*
 * Value base for a search-result deep link with origin id, destination id and time. It implements
 * the three getters SearchResultDeepLink declares, along with field-wise equality, hashing and
 * toString.
 */
package belvario.carpool.ride.share.deeplink;

abstract class AutoValue_SearchResultDeepLink extends SearchResultDeepLink {

    private final long fromId;
    private final long toId;
    private final long time;

    AutoValue_SearchResultDeepLink(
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
        // Equality reads the other side's getters, so it holds for any SearchResultDeepLink
        // subclass whose three values match.
        if (o instanceof SearchResultDeepLink) {
            final SearchResultDeepLink that = (SearchResultDeepLink) o;
            return (this.fromId == that.getFromId())
                    && (this.toId == that.getToId())
                    && (this.time == that.getTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // For fromId 5, toId 0 and time 0 the result is ((1000003 ^ 5) * 1000003) * 1000003 with
        // int overflow, because a zero field leaves h unchanged after its multiply.
        h ^= (int) ((fromId >>> 32) ^ fromId);
        h *= 1000003;
        h ^= (int) ((toId >>> 32) ^ toId);
        h *= 1000003;
        h ^= (int) ((time >>> 32) ^ time);
        return h;
    }

    @Override
    public String toString() {
        return "SearchResultDeepLink{"
                + "fromId=" + fromId
                + ", toId=" + toId
                + ", time=" + time
                + "}";
    }
}
