/*
 * Describes a saved subscription for trip alerts between two locations: its id, the from and to
 * locations, a notification time window and which channels (push, email, SMS) are on. Gson fills
 * every field from capitalised JSON keys, and the class exposes them only through getters.
 */
package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.locations.model.LocationDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Subscription to notifications about trips between two locations
 */
public class Subscription {

    // Subscription data
    @Expose
    @SerializedName("ID")
    private long id;

    @Expose
    @SerializedName("FromLocation")
    private LocationDto fromLocation;

    @Expose
    @SerializedName("ToLocation")
    private LocationDto toLocation;

    /**
     * Both window bounds are kept as raw strings; no parsing or format check happens here.
     */
    @Expose
    @SerializedName("NotifyFromTime")
    private String notifyFromTime;

    @Expose
    @SerializedName("NotifyTillTime")
    private String notifyTillTime;

    /**
     * Only stores the flag read from "AutoTillTime"; nothing in this class derives notifyTillTime
     * from it.
     */
    @Expose
    @SerializedName("AutoTillTime")
    private boolean autoTillTime;


    // Channels configured
    @Expose
    @SerializedName("PushEnabled")
    private boolean pushEnabled;

    /**
     * The channel flags are primitive, so a missing key reads as that channel being off.
     */
    @Expose
    @SerializedName("EmailEnabled")
    private boolean emailEnabled;

    @Expose
    @SerializedName("SmsEnabled")
    private boolean smsEnabled;


    public long getId() {
        return id;
    }

    public LocationDto getFromLocation() {
        return fromLocation;
    }

    public LocationDto getToLocation() {
        return toLocation;
    }

    public String getNotifyFromTime() {
        return notifyFromTime;
    }

    public String getNotifyTillTime() {
        return notifyTillTime;
    }

    public boolean isAutoTillTime() {
        return autoTillTime;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }
}
