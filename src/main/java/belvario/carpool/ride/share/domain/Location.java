/*
 * Parcelable place with id, name, address, city, coordinates, zoom, map provider and primary and
 * verified flags. Places order by name through compareTo, and toJson writes a place as a route
 * point for the server. newBuilder() presets every one of the nine properties, so EMPTY and any
 * partly filled builder can build straight away.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Location implements Parcelable, Comparable {

    /**
     * Built from the newBuilder() defaults: id -1, empty strings, GeoPoint.UNKNOWN_POINT, UNKNOWN
     * provider, zoom -1 and both flags false.
     */
    public static final Location EMPTY = newBuilder().build();

    public enum MapProvider {
        GOOGLE,
        YANDEX,
        UNKNOWN;
    }

    public abstract long getId();

    public abstract String getAddress();

    public abstract String getCity();

    public abstract GeoPoint getGeoSource();

    public abstract int getZoom();

    public abstract MapProvider getMapProvider();

    @Override
    public int compareTo(Object anotherPlace) {
        return compareByName((Location) anotherPlace);
    }

    public abstract String name();

    /**
     * Plain String.compareTo on the names: case-sensitive and by UTF-16 code unit, so "Zelenograd"
     * sorts before "amber".
     */
    public int compareByName(Location anotherPlace) {
        return name().compareTo(anotherPlace.name());
    }

    /**
     * The place as a route point of the trip plan request: its id, name, region, country,
     * coordinates and map provider under the server's field names (those PlaceDetails reads).
     */
    public org.json.JSONObject toJson() throws org.json.JSONException {
        org.json.JSONObject coordinates = new org.json.JSONObject();
        coordinates.put("Latitude", getGeoSource().latitude());
        coordinates.put("Longitude", getGeoSource().longitude());
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("Id", getId());
        json.put("Name", name());
        json.put("Region", getAddress());
        json.put("Country", getCity());
        json.put("Coordinates", coordinates);
        // Locale.US keeps the lower-casing independent of the device locale, so GOOGLE always
        // becomes "google".
        json.put("MapProvider", getMapProvider().name().toLowerCase(java.util.Locale.US));
        return json;
    }

    /**
     * Builds through PlaceInfo.newBuilder() rather than this class's newBuilder(), setting only
     * the id.
     */
    public static Location createWithId(long id) {
        return PlaceInfo.newBuilder().setId(id).build();
    }

    public abstract boolean isPrimary();

    public abstract boolean isVerified();

    /**
     * Same defaults as EMPTY; callers override only the properties they know.
     */
    public static Builder newBuilder() {
        return new LocationInfo.Builder()
                .setId(-1L)
                .setAddress("")
                .setCity("")
                .setName("")
                .setGeoSource(GeoPoint.UNKNOWN_POINT)
                .setMapProvider(MapProvider.UNKNOWN)
                .setZoom(-1)
                .setPrimary(false)
                .setVerified(false);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Location build();

        public abstract Builder setId(long id);

        public abstract Builder setGeoSource(GeoPoint geoSource);

        public abstract Builder setAddress(String address);

        public abstract Builder setPrimary(boolean primary);

        public abstract Builder setVerified(boolean verified);

        public abstract Builder setCity(String city);

        public abstract Builder setName(String name);

        public abstract Builder setZoom(int zoom);

        public abstract Builder setMapProvider(MapProvider mapProvider);
    }
}
