/*
 * Request body for the push subscription, which Gson serializes as a single token field.
 */
package belvario.carpool.ride.share.api.push.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscribeRequest {

    @Expose
    @SerializedName("token")
    private final String token;


    public SubscribeRequest(String token) {
        this.token = token;
    }

}
