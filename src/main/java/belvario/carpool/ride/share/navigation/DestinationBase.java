package belvario.carpool.ride.share.navigation;

/**
 * Auto-generated immutable class. Destination has no properties, so every Destination equals
 * every other one.
 */
abstract class DestinationBase extends Destination {

    DestinationBase() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof Destination;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "Destination{}";
    }
}
