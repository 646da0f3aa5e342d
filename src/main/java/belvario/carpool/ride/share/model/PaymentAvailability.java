/*
 * Tells whether online payment is offered, read by Gson from "OnlinePaymentAvailable"; an absent
 * key reads as false, so payment counts as not available.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentAvailability {

    @Expose
    @SerializedName("OnlinePaymentAvailable")
    private boolean onlinePaymentAvailable;

    public boolean isOnlinePaymentAvailable() {
        return onlinePaymentAvailable;
    }
}
