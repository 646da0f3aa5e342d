/*
 * Holds an immutable map marker that pairs a Google Maps LatLng with a name, and creates it only
 * through its nested builder. The builder's setters reject null immediately, and build reports any
 * value still unset. The resulting object compares and hashes by both values.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import com.google.android.gms.maps.model.LatLng;

final class MapMarkerViewModel extends TripMarker {

    private final LatLng coordinates;
    private final String name;

    private MapMarkerViewModel(LatLng coordinates, String name) {
        this.coordinates = coordinates;
        this.name = name;
    }

    @Override
    public LatLng getLocation() {
        return coordinates;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "MapMarkerViewModel{" +
                "coordinates=" + coordinates +
                ", name=" + name +
                "}";
    }

    /**
     * Accepts any TripMarker whose getLocation and name results are equal, not only this class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TripMarker) {
            TripMarker that = (TripMarker) o;
            return (this.coordinates.equals(that.getLocation()))
                    && (this.name.equals(that.name()));
        }
        return false;
    }

    /**
     * Starting from 1, h becomes 1000003, takes the XOR of the coordinates hash, is multiplied by
     * 1000003 again with int overflow wrapping, and then takes the XOR of the name hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= coordinates.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        return h;
    }

    static final class MapMarkerViewModelBuilder extends TripMarker.Builder {
        private LatLng coordinates;
        private String name;

        @Override
        public TripMarker.Builder setLocation(LatLng coordinates) {
            if (coordinates == null) {
                throw new NullPointerException("Null coordinates");
            }
            this.coordinates = coordinates;
            return this;
        }

        /**
         * If neither setter ran, the message is "Missing required properties: coordinates name".
         * After this check both fields are non-null, which equals and hashCode rely on.
         */
        @Override
        public TripMarker build() {
            String missing = "";
            if (this.coordinates == null) {
                missing += " coordinates";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new MapMarkerViewModel(
                    this.coordinates, this.name);
        }

        @Override
        public TripMarker.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }
    }

}
