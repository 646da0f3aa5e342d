/*
 * Gson model of a payment card, with number and type read from the keys Number and Type and
 * exposed only through getters.
 */
package belvario.carpool.ride.share.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardInfo {

    @Expose
    @SerializedName("Number")
    private String number;
    @Expose
    @SerializedName("Type")
    private String type;


    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

}
