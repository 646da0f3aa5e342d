/*
 * Describes a trip request: trip id, seat count, origin and destination location ids, whether
 * payment is by card, and a promo code.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NewTripRequest {
    /**
     * Built straight from the newBuilder presets, so every field holds the starting values listed
     * on newBuilder.
     */
    public static final NewTripRequest DEFAULT = newBuilder().build();

    public abstract long getTripId();

    public abstract int getSeats();

    public abstract long getFromLocationId();

    public abstract long getToLocationId();

    public abstract boolean isPaidByCard();

    public abstract String getPromoCode();

    /**
     * The location ids and the trip id start at -1, not 0. Seats start at 0, the promo code is
     * empty and the ride is not paid by card.
     */
    public static Builder newBuilder() {
        // Every property is preset, which is what lets DEFAULT call build with no setters at all.
        return new NewTripRequestData
                .Builder()
                .setFromLocationId(-1L)
                .setToLocationId(-1L)
                .setTripId(-1L)
                .setSeats(0)
                .setPaidByCard(false)
                .setPromoCode("");
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract NewTripRequest build();

        public abstract Builder setFromLocationId(long fromLocationId);

        public abstract Builder setToLocationId(long toLocationId);

        public abstract Builder setTripId(long tripId);

        /**
         * The parameter is named useCard, but it sets the isPaidByCard property.
         */
        public abstract Builder setPaidByCard(boolean useCard);

        public abstract Builder setPromoCode(String promoCode);

        public abstract Builder setSeats(int seats);

    }
}
