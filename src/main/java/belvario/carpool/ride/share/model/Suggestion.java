/*
 * Holds one location suggestion: its place id, name, two type strings, coordinates and a viewport
 * Bounds. Gson fills it from JSON, and the setters let code build or patch a suggestion.
 * suggestType has no setter, so its value comes only from JSON.
 */
package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.locations.model.LatLngDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Location suggestion class.
 */
public class Suggestion {
    @Expose
    @SerializedName("PlaceID")
    private String placeId;

    /**
     * Stored under the "SuggestType" key, separately from the "Type" field; the class never links
     * the two.
     */
    @Expose
    @SerializedName("SuggestType")
    private String suggestType;

    @Expose
    @SerializedName("Type")
    private String type;

    @Expose
    @SerializedName("Viewport")
    private Bounds viewport;

    @Expose
    @SerializedName("Coordinates")
    private LatLngDto coordinates;

    @Expose
    @SerializedName("Name")
    private String name;

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPlaceId(){
        return placeId;
    }

    public String getType() {
        return type;
    }

    public Bounds getViewport() {
        return viewport;
    }

    public LatLngDto getCoordinates(){
        return coordinates;
    }

    /**
     * Stores the given object itself, so later changes to that object show through this
     * suggestion.
     */
    public void setCoordinates(LatLngDto loc) {
        coordinates = loc;
    }

    public void setViewport(Bounds bounds) {
        viewport = bounds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuggestType() {
        return suggestType;
    }
}
