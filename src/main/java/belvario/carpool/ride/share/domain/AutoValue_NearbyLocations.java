/*
 * Immutable value that pairs a list of locations with an integer radius. It rejects a null list at
 * construction and compares equal to any NearbyLocations whose list and radius are equal, whatever
 * its class.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

/**
 * Immutable NearbyLocations of a location list and a radius.
 */
final class AutoValue_NearbyLocations extends NearbyLocations {

    private final List<Location> locations;
    private final int radius;

    AutoValue_NearbyLocations(List<Location> locations, int radius) {
        // Only the list can be null, and it is checked here, so equals, hashCode and toString can
        // use it without a check.
        if (locations == null) {
            throw new NullPointerException("Null locations");
        }
        this.locations = locations;
        this.radius = radius;
    }

    @Override
    public List<Location> locations() {
        return locations;
    }

    @Override
    public int radius() {
        return radius;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NearbyLocations) {
            NearbyLocations that = (NearbyLocations) o;
            return this.locations.equals(that.locations())
                    && this.radius == that.radius();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The list hash and then the radius are each XORed in after multiplying the running value
        // by 1000003.
        h ^= locations.hashCode();
        h *= 1000003;
        h ^= radius;
        return h;
    }

    @Override
    public String toString() {
        return "NearbyLocations{"
                + "locations=" + locations + ", "
                + "radius=" + radius
                + "}";
    }
}
