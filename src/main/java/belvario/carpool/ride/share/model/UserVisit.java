/*
 * Records visits by one user: the profile, the last visit time as a raw string and a visit count,
 * all read by Gson.
 */
package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.profile.model.ProfileDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserVisit {

    @Expose
    @SerializedName("User")
    private ProfileDto user;

    @Expose
    @SerializedName("LastVisitTime")
    private String lastVisitTime;

    /**
     * Primitive, so a missing "Count" key gives zero.
     */
    @Expose
    @SerializedName("Count")
    private int count;

    public int getCount() {
        return count;
    }

    public ProfileDto getUser() {
        return user;
    }

    public String getLastVisitTime() {
        return lastVisitTime;
    }
}
