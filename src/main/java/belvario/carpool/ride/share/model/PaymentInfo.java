package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.model.payment.Payment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Basic trip payment info:
 * - payment methods
 * - available discounts list
 * - declined ride fines
 */
public class PaymentInfo {

    /**
     * Credit Card payment enabled flag
     */
    @Expose
    @SerializedName("CreditCardEnabled")
    private boolean creditCardEnabled;

    /**
     * Payment methods list
     */
    @Expose
    @SerializedName("Binds")
    private List<Payment> binds;

    /**
     * List of available discounts
     */
    @Expose
    @SerializedName("Discounts")
    private List<Discount> discounts;

    /**
     * Fines for declined rides
     */
    @Expose
    @SerializedName("TripDeclineFines")
    private PassengerFines tripDeclineFines;

    /**
     * Reads false when "CreditCardEnabled" is absent.
     */
    public boolean isCreditCardEnabled() {
        return creditCardEnabled;
    }

    /**
     * These lists have no initializer, so they are null, not empty, when "Binds" or "Discounts" is
     * absent.
     */
    public List<Payment> getBinds() {
        return binds;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public PassengerFines getTripDeclineFines() {
        return tripDeclineFines;
    }
}
