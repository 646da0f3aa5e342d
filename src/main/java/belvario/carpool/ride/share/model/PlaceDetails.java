/*
 * Describes one place as returned in JSON: its identity, name, region and country, coordinates, a
 * time string, a price and an optional meet point. Gson fills every field, and the class exposes
 * them read-only through getters. Nested objects reuse LatLngDto, PriceRange and Suggestion, so
 * their JSON shapes follow those classes.
 */
package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.locations.model.LatLngDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceDetails {

    /**
     * Boxed, so an absent "Id" key stays null instead of becoming zero; callers of getId must
     * check for null before unboxing.
     */
    @Expose
    @SerializedName("Id")
    private Long id;

    @Expose
    @SerializedName("Time")
    private String time;

    @Expose
    @SerializedName("Region")
    private String region;

    @Expose
    @SerializedName("Country")
    private String country;

    @Expose
    @SerializedName("Coordinates")
    private LatLngDto coordinates;

    @Expose
    @SerializedName("MapProvider")
    private String mapProvider;

    @Expose
    @SerializedName("Price")
    private PriceRange price;

    /**
     * Primitive, so a missing "EndPoint" key reads as false.
     */
    @Expose
    @SerializedName("EndPoint")
    private boolean endPoint;

    @Expose
    @SerializedName("MeetPoint")
    private Suggestion meetPoint;

    @Expose
    @SerializedName("Name")
    private String name;

    public String getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getRegion() {
        return region;
    }

    public LatLngDto getCoordinates() {
        return coordinates;
    }

    public String getMapProvider() {
        return mapProvider;
    }

    public PriceRange getPrice() {
        return price;
    }

    public boolean isEndPoint() {
        return endPoint;
    }

    public Suggestion getMeetPoint() {
        return meetPoint;
    }
}
