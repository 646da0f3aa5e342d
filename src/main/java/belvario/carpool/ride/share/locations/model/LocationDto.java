/*
 * Holds one location record for Gson, whose fields are filled by reflection from the JSON keys
 * named in the annotations and exposed only through getters.
 */
package belvario.carpool.ride.share.locations.model;

public class LocationDto {
    /**
     * A boxed Integer, so a missing "DistanceKm" stays null, and LocationMapper checks for that
     * before using it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DistanceKm")
    private Integer distanceKm;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Country")
    private String country;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Coordinates")
    private LatLngDto coordinates;
    /**
     * Read from "Id" or the alternate "OsmId". If both appear, the one later in the JSON
     * overwrites the other, and if neither appears the value stays null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(alternate = "OsmId", value = "Id")
    private Long osmId;
    /**
     * Primitive doubles stay 0.0 when absent. LocationMapper reads them only when "Coordinates" is
     * missing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Lat")
    private double lat;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Lon")
    private double lon;
    /**
     * Kept as the raw string. LocationMapper matches it case-sensitively against "yandex" and
     * "google".
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("MapProvider")
    private String mapProvider;
    /**
     * Primitive booleans, so a missing "IsMyLocation" or "IsImportant" reads as false.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsMyLocation")
    private boolean myLocation;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsImportant")
    private boolean important;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Name")
    private String name;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Region")
    private String region;
    /**
     * Stored as the raw string, with no parsing into a time type.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Time")
    private String time;

    public String getCountry() {
        return this.country;
    }

    public String getName() {
        return this.name;
    }

    public Long getOsmId() {
        return this.osmId;
    }

    public String getTime() {
        return this.time;
    }

    public String getRegion() {
        return this.region;
    }

    public LatLngDto getCoordinates() {
        return this.coordinates;
    }

    public boolean isMyLocation() {
        return this.myLocation;
    }

    public boolean isImportant() {
        return this.important;
    }

    public Integer getDistanceKm() {
        return this.distanceKm;
    }

    public double getLat() {
        return this.lat;
    }

    public double getLon() {
        return this.lon;
    }

    public String getMapProvider() {
        return this.mapProvider;
    }
}
