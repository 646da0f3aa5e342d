/*
 * Reads a "TripIDs" array of longs. The list starts empty, so a missing key leaves an empty list.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class TripIdList {

    @Expose
    @SerializedName("TripIDs")
    private List<Long> tripIds = new ArrayList<>();

    public List<Long> getTripIds() {
        return tripIds;
    }
}
