/*
 * Value object for a route search made through its Builder: setters hold each end until build()
 * copies both into an immutable SearchRouteValue, whose equality and hash are null-aware.
 */
package belvario.carpool.ride.share.domain;

/**
 * Immutable SearchRoute of an origin and a destination. Either may be null, as the builder
 * defaults leave them; equality and hash treat two nulls as equal.
 */
final class SearchRouteValue extends SearchRoute {

    private final Location origin;
    private final Location destination;

    /**
     * Private, so instances come only from Builder.build().
     */
    private SearchRouteValue(Location origin, Location destination) {
        this.origin = origin;
        this.destination = destination;
    }

    @Override
    public Location getOrigin() {
        return origin;
    }

    @Override
    public Location getDestination() {
        return destination;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SearchRoute) {
            SearchRoute that = (SearchRoute) o;
            // A null end matches only a null end of the other route; a non-null end defers to
            // Location.equals, and any SearchRoute implementation can compare equal.
            return (origin == null ? that.getOrigin() == null : origin.equals(that.getOrigin()))
                    && (destination == null ? that.getDestination() == null : destination.equals(that.getDestination()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null end contributes 0, so a route with both ends null hashes to 1000003 squared,
        // wrapped to an int.
        h ^= (origin == null) ? 0 : origin.hashCode();
        h *= 1000003;
        h ^= (destination == null) ? 0 : destination.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SearchRoute{"
                + "origin=" + origin + ", "
                + "destination=" + destination
                + "}";
    }

    /**
     * Both properties are nullable, so build() has nothing to check.
     */
    static final class Builder extends SearchRoute.Builder {
        private Location origin;
        private Location destination;

        Builder() {
        }

        @Override
        public SearchRoute build() {
            // Each call makes a new value from the current fields, so one builder can build
            // several routes and later setter calls do not change routes already built.
            return new SearchRouteValue(origin, destination);
        }

        @Override
        public SearchRoute.Builder setOrigin(Location origin) {
            // Returns the same builder so calls chain; null is accepted and clears an origin set
            // earlier.
            this.origin = origin;
            return this;
        }

        @Override
        public SearchRoute.Builder setDestination(Location destination) {
            this.destination = destination;
            return this;
        }
    }
}
