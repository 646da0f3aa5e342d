/*
 * Immutable BoundingBox given by its north-east and south-west GeoPoints, both required. The
 * nested Builder collects the two corners and rejects null in each setter, and build checks that
 * both were set before it creates a LocationPair. equals accepts any BoundingBox with equal
 * corners.
 */
package belvario.carpool.ride.share.domain;

abstract class ViewPortValue extends BoundingBox {

    private final GeoPoint northeast;
    private final GeoPoint southwest;

    /**
     * Both corners must be non-null, so equals and hashCode use them without null checks.
     */
    ViewPortValue(GeoPoint northeast, GeoPoint southwest) {
        if (northeast == null) {
            throw new NullPointerException("Null northeast");
        }
        this.northeast = northeast;
        if (southwest == null) {
            throw new NullPointerException("Null southwest");
        }
        this.southwest = southwest;
    }

    @Override
    public GeoPoint getNorthEast() {
        return northeast;
    }

    @Override
    public GeoPoint getSouthWest() {
        return southwest;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BoundingBox) {
            BoundingBox that = (BoundingBox) o;
            // Corners are compared by position, so a box with its two points swapped is not equal.
            return (this.northeast.equals(that.getNorthEast()))
                    && (this.southwest.equals(that.getSouthWest()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // northeast is mixed in first, so swapping the corners usually changes the hash.
        h ^= northeast.hashCode();
        h *= 1000003;
        h ^= southwest.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ViewPort{"
                + "northeast=" + northeast
                + ", southwest=" + southwest
                + "}";
    }

    static final class Builder extends BoundingBox.Builder {
        private GeoPoint northeast;
        private GeoPoint southwest;

        Builder() {
        }

        @Override
        public BoundingBox build() {
            // Names of unset corners are appended in order. With neither corner set, the message
            // ends with " northeast southwest".
            String missing = "";
            if (northeast == null) {
                missing += " northeast";
            }
            if (southwest == null) {
                missing += " southwest";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LocationPair(
                    northeast,
                    southwest);
        }

        /**
         * A null argument throws immediately, so build's missing check only catches corners that
         * were never set.
         */
        @Override
        public BoundingBox.Builder setNorthEast(GeoPoint northeast) {
            if (northeast == null) {
                throw new NullPointerException("Null northeast");
            }
            this.northeast = northeast;
            return this;
        }

        @Override
        public BoundingBox.Builder setSouthWest(GeoPoint southwest) {
            if (southwest == null) {
                throw new NullPointerException("Null southwest");
            }
            this.southwest = southwest;
            return this;
        }
    }
}
