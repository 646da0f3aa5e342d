/*
 * Carries a price value through an Android Parcel: an optional currency and six double amounts.
 * writeToParcel writes the currency behind a null marker and then the six doubles. CREATOR reads
 * the same positions back in the same order, so a field added on one side must be added at the
 * same place on the other.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableBounds extends PriceValue {

    public static final Parcelable.Creator<ParcelableBounds> CREATOR = new Parcelable.Creator<ParcelableBounds>() {
        public ParcelableBounds createFromParcel(Parcel in) {
            return new ParcelableBounds(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readDouble(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readDouble()
            );
        }
        public ParcelableBounds[] newArray(int size) { return new ParcelableBounds[size]; }
    };

    ParcelableBounds(
            String currency,
            double amount,
            double maxAmount,
            double minAmount,
            double averageAmount,
            double lowAmount,
            double highAmount) {
        super(
                currency,
                amount,
                maxAmount,
                minAmount,
                averageAmount,
                lowAmount,
                highAmount);
    }

    @Override
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as marker 1, a present one as marker 0 followed by the value
        if (getCurrency() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCurrency());
        }
        // The doubles follow the constructor's parameter order: amount, max, min, average, low,
        // high. createFromParcel relies on this order because Java evaluates its arguments left to
        // right.
        dest.writeDouble(getAmount());
        dest.writeDouble(getMaxAmount());
        dest.writeDouble(getMinAmount());
        dest.writeDouble(getAverageAmount());
        dest.writeDouble(getLowAmount());
        dest.writeDouble(getHighAmount());
    }

}
