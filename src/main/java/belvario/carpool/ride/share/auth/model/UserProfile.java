/*
 * User profile deserialized by UserInfoParser, mapping the JSON keys "UserID", "NewUser",
 * "PhoneVerified", "Phone" and "AvatarUrl" to fields that only have getters; keys are
 * case-sensitive, so "UserID" here differs from the "UserId" key AccountSession reads.
 */
package belvario.carpool.ride.share.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile
{
    @Expose
    @SerializedName("UserID")
    private long userId;

    @Expose
    @SerializedName("NewUser")
    private boolean newUser;

    @Expose
    @SerializedName("PhoneVerified")
    private boolean phoneVerified;

    @Expose
    @SerializedName("Phone")
    private String phone;

    @Expose
    @SerializedName("AvatarUrl")
    private String avatarUrl;

    /**
     * Has no SerializedName, so Gson would fill it only from a key literally named accessToken;
     * the setter lets callers supply it after parsing.
     */
    private String accessToken;

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public String getPhone() {
        return phone;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
