/*
 * Named destination whose name is a required, non-null router tag, used for equality, hashing and
 * text.
 */
package belvario.carpool.ride.share.navigation;

abstract class RouterProviderBase extends NamedDestination {
    private final String routerTag;

    RouterProviderBase(String routerTag) {
        if (routerTag == null) {
            throw new NullPointerException("Null routerTag");
        }
        this.routerTag = routerTag;
    }

    @Override
    public String getName() {
        return routerTag;
    }

    /**
     * Equal to any NamedDestination with the same name, whatever its concrete class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NamedDestination) {
            NamedDestination that = (NamedDestination) o;
            return routerTag.equals(that.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For the tag "a" (hash 97), this gives 97 ^ 1000003 = 999970.
        return routerTag.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "RouterProviderImpl{routerTag=" + routerTag + "}";
    }
}
