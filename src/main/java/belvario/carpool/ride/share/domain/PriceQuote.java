/*
 * Sends a TripDeclineFineBase through a Parcel as a long, an int and a nested Price, in that order
 * in both directions.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class PriceQuote extends TripDeclineFineBase {
    public static final Parcelable.Creator<PriceQuote> CREATOR
            = new Parcelable.Creator<PriceQuote>() {
        @Override
        public PriceQuote[] newArray(int size) {
            return new PriceQuote[size];
        }

        @Override
        public PriceQuote createFromParcel(Parcel in) {
            // The reader's long, int and Price fill the startTime, type and magnitude parameters.
            // The writer takes those slots from getSequence, getLevel and getPrice, so a round
            // trip keeps the values only while those getters return what was passed in.
            return new PriceQuote(
                    in.readLong(),
                    in.readInt(),
                    in.<Price>readParcelable(LevelPrice.class.getClassLoader()));
        }
    };

    PriceQuote(long startTime, int type, Price magnitude) {
        super(startTime, type, magnitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getSequence());
        dest.writeInt(getLevel());
        dest.writeParcelable(getPrice(), flags);
    }
}
