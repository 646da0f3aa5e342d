/*
 * Gson model of a payment: its id, status string and the card used, read from the keys Id, Status
 * and CreditCard.
 */
package belvario.carpool.ride.share.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @Expose
    @SerializedName("Id")
    private long id;
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * Parsed as a nested CardInfo; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("CreditCard")
    private CardInfo creditCard;


    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public CardInfo getCreditCard() {
        return creditCard;
    }

}
