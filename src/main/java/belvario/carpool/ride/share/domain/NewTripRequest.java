package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NewTripRequest {
    /**
     * Shared instance holding only the builder defaults.
     */
    public static final NewTripRequest DEFAULT = newBuilder().build();

    public abstract long getDuration();

    public abstract int getSeats();

    public abstract long getCreatedAt();

    public abstract long getUpdatedAt();

    public abstract boolean isActive();

    public abstract String getNote();

    /**
     * Created, updated and duration start at -1, not 0. Seats start at 0, the note is empty and
     * the ride is inactive.
     */
    public static Builder newBuilder() {
        return new NewTripRequestData
                .Builder()
                .setCreatedAt(-1L)
                .setUpdatedAt(-1L)
                .setDuration(-1L)
                .setSeats(0)
                .setActive(false)
                .setNote("");
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract NewTripRequest build();

        public abstract Builder setCreatedAt(long createdAt);

        public abstract Builder setUpdatedAt(long updatedAt);

        public abstract Builder setDuration(long duration);

        public abstract Builder setActive(boolean active);

        public abstract Builder setNote(String note);

        public abstract Builder setSeats(int seats);

    }
}
