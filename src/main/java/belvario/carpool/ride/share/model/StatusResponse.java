/*
 * Reads the single "Status" string from a JSON response; it is null when the key is absent.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @Expose
    @SerializedName("Status")
    private String status;

    public String getStatus() {
        return status;
    }
}
