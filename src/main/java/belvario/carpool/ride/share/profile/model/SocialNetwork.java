/*
 * Holds one entry of a profile's SocialNetworks list: a type string and a friend count, which
 * reads as 0 when its key is absent.
 */
package belvario.carpool.ride.share.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialNetwork {

    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("FriendsCount")
    private int friendsCount;

    public String getType() {
        return type;
    }

    public int getFriendsCount() {
        return friendsCount;
    }
}
