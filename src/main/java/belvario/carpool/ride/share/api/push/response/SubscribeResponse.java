/*
 * Gson target for a subscription reply, holding the ack and open strings read from JSON keys of
 * the same names.
 */
package belvario.carpool.ride.share.api.push.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscribeResponse {

    @Expose
    @SerializedName(value = "ack")
    private String ack;

    @Expose
    @SerializedName(value = "open")
    private String open;

    public String getAck() {
        return ack;
    }

    public String getOpen() {
        return open;
    }
}
