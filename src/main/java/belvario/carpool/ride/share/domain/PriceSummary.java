/*
 * Parcelable amount with two nested Price values, a base price and a fee, held by DiscountValue.
 * The double is written first, then each Price as a nested Parcelable.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class PriceSummary extends DiscountValue {
    PriceSummary(double amount, Price basePrice, Price fee) {
        super(amount, basePrice, fee);
    }

    public static final Parcelable.Creator<PriceSummary> CREATOR
            = new Parcelable.Creator<PriceSummary>() {
        public PriceSummary createFromParcel(Parcel in) {
            return new PriceSummary(
                    in.readDouble(),
                    in.readParcelable(PriceRange.class.getClassLoader()),
                    in.readParcelable(PriceRange.class.getClassLoader())
            );
        }

        public PriceSummary[] newArray(int size) {
            return new PriceSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amount());
        dest.writeParcelable(basePrice(), flags);
        dest.writeParcelable(fee(), flags);
    }
}
