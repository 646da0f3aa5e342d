/*
 * Value base for a trip deep link holding a single trip id. It is equal to any TripDeepLink with
 * the same id and supplies a hash of that id and a readable string.
 */
package belvario.carpool.ride.share.deeplink;

abstract class AutoValue_TripDeepLink extends TripDeepLink {

    private final long tripId;

    AutoValue_TripDeepLink(
            final long tripId) {
        this.tripId = tripId;
    }

    @Override
    protected long getTripId() {
        return tripId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TripDeepLink) {
            final TripDeepLink that = (TripDeepLink) o;
            return (this.tripId == that.getTripId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // An id of -1 has all 64 bits set, so its two halves cancel and it folds to 0.
        h ^= (int) ((tripId >>> 32) ^ tripId);
        return h;
    }

    @Override
    public String toString() {
        return "TripDeepLink{"
                + "tripId=" + tripId
                + "}";
    }
}
