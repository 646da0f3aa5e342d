/*
 * Carries three strings under the Passport, Avatar and Info keys of a profile's Appeals object;
 * Gson fills them by reflection, since there is no constructor or setter.
 */
package belvario.carpool.ride.share.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appeal {
    @Expose
    @SerializedName("Passport")
    private String passport;
    @Expose
    @SerializedName("Avatar")
    private String avatar;
    @Expose
    @SerializedName("Info")
    private String info;

    public String getInfo() {
        return info;
    }

    public String getPassport() {
        return passport;
    }

    public String getAvatar() {
        return avatar;
    }
}
