/*
 * NearbyLocations value pairing a non-null location list with an int stored as maxLocations and
 * returned from radius(). Equality and hashing use both.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

final class BetweenResult extends NearbyLocations {
    private final List<Location> locations;
    private final int maxLocations;

    BetweenResult(List<Location> locations, int maxLocations) {
        if (locations == null) {
            throw new NullPointerException("Null locations");
        }
        // The list is kept as passed, not copied, so later changes to the caller's list show
        // through locations(), equals and hashCode.
        this.locations = locations;
        this.maxLocations = maxLocations;
    }

    @Override
    public List<Location> locations() {
        return locations;
    }

    @Override
    public int radius() {
        return maxLocations;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any NearbyLocations through its accessors. List equality is element by
        // element, in order.
        if (o instanceof NearbyLocations) {
            NearbyLocations that = (NearbyLocations) o;
            return locations.equals(that.locations()) && maxLocations == that.radius();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (locations.hashCode() ^ 0xf4243) * 1000003 ^ maxLocations;
    }

    @Override
    public String toString() {
        return "BetweenResult{locations=" + locations + ", maxLocations=" + maxLocations + "}";
    }
}
