/*
 * Describes a trip entry that carries two ids, its own ID and a TripId, together with seats,
 * status, a passenger profile, from and to locations, a price, a raw price and payment options.
 * Gson reads all of these from JSON. Every field has only a getter, so instances come from
 * deserialization.
 */
package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.locations.model.LocationDto;
import belvario.carpool.ride.share.profile.model.ProfileDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trip {
    /**
     * ID and TripId are separate keys; both are primitive longs, so a missing one reads as zero
     * rather than null.
     */
    @Expose
    @SerializedName("ID")
    private long id;

    @Expose
    @SerializedName("NSeats")
    private int nSeats;

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("TripId")
    private long tripId;

    @Expose
    @SerializedName("Price")
    private PriceRange price;

    @Expose
    @SerializedName("Passenger")
    private ProfileDto passenger;

    @Expose
    @SerializedName("FromLocation")
    private LocationDto fromLocation;

    @Expose
    @SerializedName("ToLocation")
    private LocationDto toLocation;

    /**
     * Read from "RawPrice", apart from "Price"; the class does no calculation between the two.
     */
    @Expose
    @SerializedName("RawPrice")
    private PriceRange rawPrice;

    @Expose
    @SerializedName("PaymentOptions")
    private TripPaymentOptions paymentOptions;


    public long getId() {
        return id;
    }

    public int getSeats() {
        return nSeats;
    }

    public String getStatus() {
        return status;
    }

    public long getTripId() {
        return tripId;
    }

    public PriceRange getPrice() {
        return price;
    }

    public ProfileDto getPassenger() {
        return passenger;
    }

    public LocationDto getFromLocation() {
        return fromLocation;
    }

    public LocationDto getToLocation() {
        return toLocation;
    }

    public PriceRange getRawPrice() {
        return rawPrice;
    }

    public TripPaymentOptions getPaymentOptions() {
        return paymentOptions;
    }

}
