/*
 * Pairs a request id with the URL to redirect to, both read by Gson. The id is primitive, so an
 * absent key gives zero.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedirectInfo {

    @Expose
    @SerializedName("RequestId")
    private long requestId;

    @Expose
    @SerializedName("RedirectURL")
    private String redirectUrl;

    public long getRequestId() {
        return requestId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
