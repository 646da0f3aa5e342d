/*
 * Receives a location list response from Gson: the "Locations" array, an optional "MaxLocations"
 * count, and the paging data from PagedResponse.
 */
package belvario.carpool.ride.share.locations.model;

import belvario.carpool.ride.share.api.PagedResponse;

import java.util.ArrayList;
import java.util.List;

public class LocationsResponse extends PagedResponse {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Locations")
    private final List<LocationDto> locations;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("MaxLocations")
    private final Integer maxLocations;

    /**
     * Gson overwrites these final fields through reflection. The constructor only supplies the
     * values kept when a key is absent: an empty list and null.
     */
    public LocationsResponse() {
        this.locations = new ArrayList();
        this.maxLocations = null;
    }

    public List<LocationDto> getLocations() {
        return this.locations;
    }

    public Integer getMaxLocations() {
        return this.maxLocations;
    }
}
