/*
 * Immutable Parcelable request for a seat on a trip, generated by AutoValue and built through
 * TripRequestBuilder. builder() fills every field with a placeholder value, and DEFAULT is the
 * instance built from those placeholders. getEffectivePrice picks between the request's own price
 * and the offer's discount base price.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripRequest implements Parcelable {
    /**
     * The placeholders are id -1, version 0, both times Long.MIN_VALUE, zero seats, and the EMPTY,
     * ZERO, NONE and DEFAULT constants. This lets callers set only the fields they need before
     * build().
     */
    public static TripRequestBuilder builder() {
        return new BaseTripRequest.Builder()
                .setId(-1)
                .setVersion(0)
                .setProfile(Profile.DEFAULT)
                .setOrigin(Location.EMPTY)
                .setDestination(Location.EMPTY)
                .setMinTime(Long.MIN_VALUE)
                .setMaxTime(Long.MIN_VALUE)
                .setSeats(0)
                .setPrice(Price.ZERO)
                .setStatus(Status.NONE)
                .setOffer(TripOptions.DEFAULT);
    }

    public static final TripRequest DEFAULT = builder().build();

    public abstract long getId();
    public abstract long getVersion();
    public abstract Profile getProfile();
    public abstract Location getOrigin();
    public abstract Location getDestination();
    public abstract long getMinTime();
    public abstract long getMaxTime();

    public abstract int getSeats();
    public abstract Price getPrice();
    public abstract Status getStatus();
    public abstract TripOptions getOffer();

    /**
     * This is a reference comparison, so only the exact Price.ZERO instance counts as having no
     * discount. For example, if the base price is Price.ZERO and the price is 10, the result is
     * 10; any other base-price object is returned in place of the price.
     */
    public Price getEffectivePrice() {
        return getOffer().getDiscount().basePrice() == Price.ZERO ? getPrice() : getOffer().getDiscount().basePrice();
    }

    public static abstract class TripRequestBuilder {
        public abstract TripRequestBuilder setId(long id);

        public abstract TripRequestBuilder setVersion(long version);

        public abstract TripRequestBuilder setProfile(Profile profile);

        public abstract TripRequestBuilder setOrigin(Location origin);

        public abstract TripRequestBuilder setDestination(Location destination);

        public abstract TripRequestBuilder setMinTime(long minTime);

        public abstract TripRequestBuilder setMaxTime(long maxTime);

        public abstract TripRequestBuilder setSeats(int seats);

        public abstract TripRequestBuilder setPrice(Price price);

        public abstract TripRequestBuilder setStatus(Status status);

        public abstract TripRequestBuilder setOffer(TripOptions offer);

        public abstract TripRequest build();
    }

    public enum Status {
        NONE,
        PENDING,
        APPROVED,
        DECLINED,
        REMOVEDAPPROVED,
        REMOVED,
        ABANDONED
    }
}
