/*
 * Concrete SocialNetworkViewModel that stores the type and friends count and provides value-based
 * equals, hashCode and toString.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

final class SocialNetworkViewModelValue extends SocialNetworkViewModel {
    private final Type type;
    private final int friendsCount;

    SocialNetworkViewModelValue(
        Type type,
        int friendsCount) {
        // Checking here keeps type non-null in every instance, so equals and hashCode call its
        // methods without guards.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.friendsCount = friendsCount;
    }

    @Override
    public int getFriendsCount() {
        return friendsCount;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SocialNetworkViewModel with the same type and count, reading the other
        // object through its getters.
        if (o instanceof SocialNetworkViewModel) {
            SocialNetworkViewModel that = (SocialNetworkViewModel) o;
            return (this.type.equals(that.getType()))
                && (this.friendsCount == that.getFriendsCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For count 5 the steps give h = 1000003, XOR the type's hash, multiply by 1000003 with
        // int wraparound, then XOR 5.
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.friendsCount;
        return h;
    }

    @Override
    public String toString() {
        return "SocialNetworkViewModel{"
            + "type=" + type + ", "
            + "friendsCount=" + friendsCount
            + "}";
    }

}
