/*
 * Request body that Gson writes as "session_id", "token" and "phone"; all three values are set
 * once in the constructor, and a default Gson leaves any null value out of the output.
 */
package belvario.carpool.ride.share.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionRequest
{
    @Expose
    @SerializedName("session_id")
    private String sessionId;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("phone")
    private String phone;

    public SessionRequest(String sessionId, String token, String phone)
    {
        this.sessionId = sessionId;
        this.token = token;
        this.phone = phone;
    }
}
