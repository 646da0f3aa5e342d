/*
 * Session data read from an auth response by AccountParser's Gson, which fills newUser and userId
 * from the "NewUser" and "UserId" keys; accessToken has no serialized name and can be supplied
 * afterwards through its setter.
 */
package belvario.carpool.ride.share.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountSession
{
    @Expose
    @SerializedName("NewUser")
    private boolean newUser;

    @Expose
    @SerializedName("UserId")
    private long userId;

    private String accessToken;

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public long getUserId() {
        return userId;
    }
}
