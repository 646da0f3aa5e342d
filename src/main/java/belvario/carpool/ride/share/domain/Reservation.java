/*
 * Moves a TripPaymentOptionsBase through a Parcel as a round-trip flag, then a nested PriceRange,
 * then a nested RouteStops.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class Reservation extends TripPaymentOptionsBase {
    public static final Parcelable.Creator<Reservation> CREATOR
            = new Parcelable.Creator<Reservation>() {
        @Override
        public Reservation[] newArray(int size) {
            return new Reservation[size];
        }

        @Override
        public Reservation createFromParcel(Parcel in) {
            // The flag is read as readInt() == 1, matching the 1 or 0 the writer emits. Both
            // nested objects are resolved with the TripOptions class loader and must be read in
            // the writer's order, discount before stops.
            return new Reservation(
                    in.readInt() == 1,
                    in.<PriceRange>readParcelable(
                            TripOptions.class.getClassLoader()),
                    in.<RouteStops>readParcelable(
                            TripOptions.class.getClassLoader()));
        }
    };

    Reservation(boolean isRoundTrip, PriceRange discount, RouteStops stops) {
        super(isRoundTrip, discount, stops);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isRoundTrip() ? 1 : 0);
        dest.writeParcelable(getDiscount(), flags);
        dest.writeParcelable(getStops(), flags);
    }
}
