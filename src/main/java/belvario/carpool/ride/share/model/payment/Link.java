/*
 * Gson model holding one URL, read from the key Url and exposed through a getter.
 */
package belvario.carpool.ride.share.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {

    @Expose
    @SerializedName("Url")
    private String url;


    public String getUrl() {
        return url;
    }

}
