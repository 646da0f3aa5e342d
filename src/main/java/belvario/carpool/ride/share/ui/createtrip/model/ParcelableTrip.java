/*
 * Parcel form of Trip. writeToParcel emits pickup, dropoff, option and price as parcelables, then
 * seats, departure time, note and the three flags, and CREATOR rebuilds the object from that same
 * sequence.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

import android.os.Parcel;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOptions;

final class ParcelableTrip extends RepeatTripViewModelValue {

    ParcelableTrip(Location pickup, Location dropoff, TripOptions option, Price price,
                   int seats, long departureTime, String note, boolean smokingAllowed,
                   boolean luggageAllowed, boolean musicAllowed) {
        super(pickup, dropoff, option, price, seats, departureTime, note, smokingAllowed, luggageAllowed, musicAllowed);
    }

    public static final Creator<ParcelableTrip> CREATOR =
            new Creator<ParcelableTrip>() {
                public ParcelableTrip createFromParcel(Parcel in) {
                    // Arguments are read in exactly the order writeToParcel writes them. The
                    // parcel carries no field names, so a mismatch gives wrong values or a failed
                    // read rather than a clear error.
                    return new ParcelableTrip(
                            in.<Location>readParcelable(Trip.class.getClassLoader()),
                            in.<Location>readParcelable(Trip.class.getClassLoader()),
                            in.<TripOptions>readParcelable(Trip.class.getClassLoader()),
                            in.<Price>readParcelable(Trip.class.getClassLoader()),
                            in.readInt(),
                            in.readLong(),
                            in.readString(),
                            in.readInt() == 1,
                            in.readInt() == 1,
                            in.readInt() == 1);
                }

                public ParcelableTrip[] newArray(int size) {
                    return new ParcelableTrip[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getPickup(), flags);
        dest.writeParcelable(getDropoff(), flags);
        dest.writeParcelable(getOption(), flags);
        dest.writeParcelable(getPrice(), flags);
        dest.writeInt(getSeats());
        dest.writeLong(getDepartureTime());
        dest.writeString(getNote());
        // Booleans are stored as the ints 1 or 0, which matches the == 1 checks in
        // createFromParcel.
        dest.writeInt(isSmokingAllowed() ? 1 : 0);
        dest.writeInt(isLuggageAllowed() ? 1 : 0);
        dest.writeInt(isMusicAllowed() ? 1 : 0);
    }
}
