/*
 * Value base for a profile deep link carrying one user id. It is equal to any ProfileDeepLink with
 * the same id and supplies a matching hash and a readable string.
 */
package belvario.carpool.ride.share.deeplink;

abstract class AutoValue_ProfileDeepLink extends ProfileDeepLink {

    private final long userId;

    AutoValue_ProfileDeepLink(
            final long userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileDeepLink) {
            final ProfileDeepLink that = (ProfileDeepLink) o;
            return (this.userId == that.getUserId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The long id is folded to an int by XORing its upper and lower 32 bits; user id 7 gives
        // 1000003 ^ 7, which is 1000004.
        h ^= (int) ((userId >>> 32) ^ userId);
        return h;
    }

    @Override
    protected long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "ProfileDeepLink{"
                + "userId=" + userId
                + "}";
    }
}
