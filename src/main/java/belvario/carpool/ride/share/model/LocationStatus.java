/*
 * Reports a status string for one location id, read by Gson; a missing "LocationId" key leaves the
 * id at zero rather than null.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationStatus {

    @Expose
    @SerializedName("LocationId")
    private long locationId;

    @Expose
    @SerializedName("Status")
    private String status;

    public String getStatus() {
        return status;
    }

    public long getLocationId() {
        return locationId;
    }
}
