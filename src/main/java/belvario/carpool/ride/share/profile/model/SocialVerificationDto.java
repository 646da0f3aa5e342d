/*
 * Holds one entry of a profile's SocialVerifications list, pairing a type string with a status
 * string; both stay null when missing.
 */
package belvario.carpool.ride.share.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialVerificationDto {

    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
