/*
 * Immutable Parcelable trip preferences (seat count, baggage size, yes/no options and a note),
 * generated by AutoValue. builder() presets every property except the note, and DEFAULT is built
 * from those presets. toBuilder gives a copy whose values can be changed before rebuilding.
 * BaggageType maps sizes to stored integers.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripSettings implements Parcelable {

    /**
     * The presets are zero seats, MEDIUM baggage and every boolean option false. The note is not
     * set here.
     */
    public static TripSettingsBuilder builder() {
        return new TripSettingsValue.Builder()
                .setSeatCount(0)
                .setBaggage(BaggageType.MEDIUM)
                .setPetsAllowed(false)
                .setInstantBook(false)
                .setMusicAllowed(false)
                .setSmokingAllowed(false)
                .setAutoAccept(false)
                .setShareLocation(false);
    }

    public static final TripSettings DEFAULT = builder().build();

    public abstract int getSeatCount();
    public abstract BaggageType getBaggage();
    public abstract boolean isPetsAllowed();
    public abstract boolean isSmokingAllowed();
    public abstract boolean isMusicAllowed();
    public abstract boolean isAutoAccept();
    public abstract boolean isInstantBook();
    public abstract boolean isShareLocation();
    public abstract String getNote();

    public abstract TripSettingsBuilder toBuilder();

    public static abstract class TripSettingsBuilder {
        public abstract TripSettingsBuilder setSeatCount(int count);
        public abstract TripSettingsBuilder setBaggage(BaggageType type);
        public abstract TripSettingsBuilder setPetsAllowed(boolean value);
        public abstract TripSettingsBuilder setSmokingAllowed(boolean value);
        public abstract TripSettingsBuilder setMusicAllowed(boolean value);
        public abstract TripSettingsBuilder setAutoAccept(boolean value);
        public abstract TripSettingsBuilder setInstantBook(boolean value);
        public abstract TripSettingsBuilder setShareLocation(boolean value);
        public abstract TripSettingsBuilder setNote(String note);
        public abstract TripSettings build();
    }

    public enum BaggageType {
        SMALL(1),
        MEDIUM(2),
        LARGE(3);

        /**
         * This is a linear scan over the three constants. Any code other than 1, 2 or 3 falls back
         * to MEDIUM, so 3 gives LARGE while 0 or 7 give MEDIUM.
         */
        public static BaggageType fromValue(int value) {
            for (BaggageType type : BaggageType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return MEDIUM;
        }

        /**
         * The integer code returned by getValue; for 1 to 3 it round-trips through fromValue.
         */
        private final int value;

        BaggageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
