/*
 * Pairs a trip id with an optional return trip id. The return id is boxed, so it is null when
 * absent.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripPair {
    @Expose
    @SerializedName("TripId")
    private long tripId;

    @Expose
    @SerializedName("ReturnTripId")
    private Long returnTripId;

    public long getTripId() {
        return tripId;
    }

    public Long getReturnTripId() {
        return returnTripId;
    }
}
