/*
 * Parcels a TripDetailsDataBase whose six values are all nullable: an Integer count, four Boolean
 * flags and a BaggageType. Each value is written as a presence marker followed, only when
 * non-null, by its payload. createFromParcel reads the marker before deciding whether to read a
 * payload, so absent values take a single int and the sequence stays aligned.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class TripPreferences extends TripDetailsDataBase {
    public static final Parcelable.Creator<TripPreferences> CREATOR =
            new Parcelable.Creator<TripPreferences>() {
        @Override
        public TripPreferences[] newArray(int size) {
            return new TripPreferences[size];
        }

        @Override
        public TripPreferences createFromParcel(Parcel in) {
            // Each ternary reads the marker first, and 0 means a payload follows. Booleans use a
            // second int, so true takes two ints (0, 1), false is (0, 0) and null is just (1). The
            // baggage type is read back by constant name, and an unknown name makes Enum.valueOf
            // throw.
            return new TripPreferences(
                    in.readInt() == 0? in.readInt() : null,
                    in.readInt() == 0? in.readInt() == 1 : null,
                    in.readInt() == 0? in.readInt() == 1 : null,
                    in.readInt() == 0? in.readInt() == 1 : null,
                    in.readInt() == 0? in.readInt() == 1 : null,
                    in.readInt() == 0?
                            Enum.valueOf(TripSettings.BaggageType.class, in.readString())
                            : null);
        }
    };

    TripPreferences(Integer count, Boolean isSmokingAllowed,
                    Boolean isPetsAllowed, Boolean isMusicAllowed,
                    Boolean isChattyAllowed, TripSettings.BaggageType baggageType) {
        super(count, isSmokingAllowed, isPetsAllowed, isMusicAllowed, isChattyAllowed,
                baggageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker means 1 for null and 0 for present, the reverse of the boolean payload, where
        // 1 means true. Keep the two meanings distinct, or every later field is misread.
        if (getCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getCount());
        }

        if (isSmokingAllowed() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isSmokingAllowed()? 1 : 0);
        }

        if (isPetsAllowed() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isPetsAllowed()? 1: 0);
        }

        if (isMusicAllowed() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isMusicAllowed()? 1 : 0);
        }

        if (isChattyAllowed() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isChattyAllowed()? 1 : 0);
        }

        // The baggage type travels as its constant name after a 0 marker, so renaming a
        // BaggageType constant breaks reading a value written under the old name.
        if (getBaggageType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getBaggageType().name());
        }
    }
}
