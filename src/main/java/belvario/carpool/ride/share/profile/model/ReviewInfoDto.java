/*
 * Describes one entry of a profile's ReviewInfos list: a trip's from and to locations, its time,
 * role and status strings, and the ids that link it to a trip and a request. Gson fills it from
 * JSON, and the class exposes only getters.
 */
package belvario.carpool.ride.share.profile.model;

import belvario.carpool.ride.share.locations.model.LocationDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewInfoDto {
    @Expose
    @SerializedName("Id")
    private long id;

    @Expose
    @SerializedName("From")
    private LocationDto from;
    @Expose
    @SerializedName("To")
    private LocationDto to;
    @Expose
    @SerializedName("Time")
    private String time;
    /**
     * The alternate name lets Gson accept either TripId or TripID; RequestId below does the same,
     * and a missing id reads as 0.
     */
    @Expose
    @SerializedName(value = "TripId", alternate = "TripID")
    private long tripId;
    @Expose
    @SerializedName(value = "RequestId", alternate = "RequestID")
    private long requestId;
    @Expose
    @SerializedName("Role")
    private String role;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("FinishStatus")
    private String finishStatus;

    public long getId() {
        return id;
    }

    public LocationDto getFrom() {
        return from;
    }

    public LocationDto getTo() {
        return to;
    }

    public String getTime() {
        return time;
    }

    public long getTripId() {
        return tripId;
    }

    public long getRequestId() {
        return requestId;
    }

    public String getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public String getFinishStatus() {
        return finishStatus;
    }
}
