/*
 * Holds a user's ride preferences as a set of flags plus a baggage type code, read by Gson from
 * capitalised JSON keys and exposed only through getters. Every field is primitive, so a key
 * missing from the JSON reads as false, or 0 for the baggage type. No getter can return null.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideSettings {
    @Expose
    @SerializedName("DefaultCreditCardPaymentEnabled")
    private boolean defaultCreditCardPaymentEnabled;

    @Expose
    @SerializedName("TwoOnBackseat")
    private boolean twoOnBackseat;

    @Expose
    @SerializedName("AllowAnimals")
    private boolean allowAnimals;

    /**
     * An int code whose meanings are not defined in this class; the class passes it through
     * unchanged.
     */
    @Expose
    @SerializedName("BaggageType")
    private int baggageType;

    @Expose
    @SerializedName("AllowSmokers")
    private boolean allowSmokers;

    @Expose
    @SerializedName("AllowChildren")
    private boolean allowChildren;

    @Expose
    @SerializedName("AutoConfirmation")
    private boolean autoConfirmation;


    public boolean isDefaultCreditCardPaymentEnabled() {
        return defaultCreditCardPaymentEnabled;
    }

    public int getBaggageType() {
        return baggageType;
    }

    public boolean isTwoOnBackseat() {
        return twoOnBackseat;
    }

    public boolean isAllowAnimals() {
        return allowAnimals;
    }

    public boolean isAllowSmokers() {
        return allowSmokers;
    }

    public boolean isAllowChildren() {
        return allowChildren;
    }

    public boolean isAutoConfirmation() {
        return autoConfirmation;
    }
}
