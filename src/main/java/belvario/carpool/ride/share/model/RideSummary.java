/*
 * Summarises a ride: its id, seat count, status string and payment options, all read from JSON by
 * Gson.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideSummary {

    /**
     * Boxed, so a missing "ID" stays null, while the seat count falls back to zero.
     */
    @Expose
    @SerializedName("ID")
    private Long id;

    @Expose
    @SerializedName("NSeats")
    private int nSeats;

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("PaymentOptions")
    private TripPaymentOptions paymentOptions;

    public int getSeats() {
        return nSeats;
    }

    public String getStatus() {
        return status;
    }

    public Long getId() {
        return id;
    }

    public TripPaymentOptions getPaymentOptions() {
        return paymentOptions;
    }
}
