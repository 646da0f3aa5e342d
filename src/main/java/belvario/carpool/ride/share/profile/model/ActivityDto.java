/*
 * Holds a user's activity state read from JSON by Gson; each field comes from the key named in its
 * SerializedName annotation, and a key that is absent leaves the string null or the boolean false.
 */
package belvario.carpool.ride.share.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityDto {
    @Expose
    @SerializedName("LastVisitTime")
    private String lastVisitTime;
    @Expose
    @SerializedName("Online")
    private boolean online;
    @Expose
    @SerializedName("LastVisitPlatform")
    private String lastVisitPlatform;

    public String getLastVisitTime() {
        return lastVisitTime;
    }

    public boolean isOnline() {
        return online;
    }

    public String getLastVisitPlatform() {
        return lastVisitPlatform;
    }
}
