/*
 * Immutable value holder for a latitude, longitude, zoom level and accuracy, built through
 * LatLonZoom.create, with value-based equality, hashing and a labelled string form.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

final class AutoValueLatLonZoom extends LatLonZoom {
    private final double lat;
    private final double longitude;
    private final int zoom;
    private final int accuracy;

    AutoValueLatLonZoom(double lat, double longitude, int zoom, int accuracy) {
        this.lat = lat;
        this.longitude = longitude;
        this.zoom = zoom;
        this.accuracy = accuracy;
    }

    @Override
    public double getLatitude() {
        return lat;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public int getZoom() {
        return zoom;
    }

    @Override
    public int getAccuracy() {
        return accuracy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LatLonZoom) {
            LatLonZoom that = (LatLonZoom) o;
            // Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ.
            // Any LatLonZoom implementation with the same four values counts as equal.
            return Double.doubleToLongBits(this.lat)
                    == Double.doubleToLongBits(that.getLatitude())
                    && Double.doubleToLongBits(this.longitude)
                    == Double.doubleToLongBits(that.getLongitude())
                    && this.zoom == that.getZoom()
                    && this.accuracy == that.getAccuracy();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field is mixed in after multiplying by 1000003. Each double is folded by XOR-ing
        // its high and low 32 bits, and the compound assignment keeps only the low 32 bits of that
        // long.
        int h = 1;
        h *= 1000003;
        h ^= ((Double.doubleToLongBits(this.lat) >>> 32) ^ Double.doubleToLongBits(this.lat));
        h *= 1000003;
        h ^= ((Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude));
        h *= 1000003;
        h ^= this.zoom;
        h *= 1000003;
        h ^= this.accuracy;
        return h;
    }

    @Override
    public String toString() {
        return "LatLonZoom{"
                + "lat=" + lat + ", "
                + "lon=" + longitude + ", "
                + "zoom=" + zoom + ", "
                + "accuracy=" + accuracy
                + "}";
    }
}
