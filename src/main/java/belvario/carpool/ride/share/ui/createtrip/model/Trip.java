/*
 * Immutable AutoValue description of an offered trip. It holds pickup and dropoff locations,
 * options, price, seats, departure time, a note and smoking, luggage and music flags. It is made
 * through builder() or toBuilder() and parcelled by ParcelableTrip.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

import android.os.Parcelable;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOptions;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Trip implements Parcelable {
    /**
     * Built once at class load from the builder's defaults, so it equals any Trip built without
     * setting a field.
     */
    public static final Trip EMPTY = builder().build();

    public abstract Location getPickup();

    public abstract Location getDropoff();

    public abstract TripOptions getOption();

    public abstract Price getPrice();

    public abstract int getSeats();

    public abstract long getDepartureTime();

    public abstract String getNote();

    public abstract boolean isSmokingAllowed();

    public abstract boolean isLuggageAllowed();

    public abstract boolean isMusicAllowed();

    /**
     * Returns a builder prefilled with this trip's values, so one field can be changed while the
     * rest are kept.
     */
    public abstract TripBuilder toBuilder();

    public static TripBuilder builder() {
        // Every property gets a default here, so build() can run with no setters called. Departure
        // time uses Long.MIN_VALUE and seats start at 0.
        return new RepeatTripViewModelValue.Builder()
                .setPickup(Location.EMPTY)
                .setDropoff(Location.EMPTY)
                .setOption(TripOptions.DEFAULT)
                .setPrice(Price.ZERO)
                .setSeats(0)
                .setDepartureTime(Long.MIN_VALUE)
                .setNote("")
                .setSmokingAllowed(false)
                .setLuggageAllowed(false)
                .setMusicAllowed(false);
    }

    @AutoValue.Builder
    public static abstract class TripBuilder {

        public abstract TripBuilder setPickup(Location pickup);

        public abstract TripBuilder setDropoff(Location dropoff);

        public abstract TripBuilder setOption(TripOptions option);

        public abstract TripBuilder setPrice(Price price);

        public abstract TripBuilder setSeats(int seats);

        public abstract TripBuilder setDepartureTime(long departureTime);

        public abstract TripBuilder setNote(String note);

        public abstract TripBuilder setSmokingAllowed(boolean smokingAllowed);

        public abstract TripBuilder setLuggageAllowed(boolean luggageAllowed);

        public abstract TripBuilder setMusicAllowed(boolean musicAllowed);

        public abstract Trip build();
    }

}
