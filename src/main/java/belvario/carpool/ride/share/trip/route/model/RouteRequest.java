/*
 * Gson model of one route search entry with From and To locations. Either may be null when it is
 * absent from the JSON, which RouteResponseMapper checks before converting.
 */
package belvario.carpool.ride.share.trip.route.model;

import belvario.carpool.ride.share.locations.model.LocationDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteRequest {

    @Expose
    @SerializedName("From")
    private LocationDto from;

    @Expose
    @SerializedName("To")
    private LocationDto to;

    public LocationDto getFrom() {
        return from;
    }

    public LocationDto getTo() {
        return to;
    }
}
