/*
 * Parcels a BaseTripRequest as eleven values: two longs, a Profile, two Locations, two more longs,
 * an int seat count, a Price, a Status name and a TripOptions. createFromParcel reads them in the
 * same order and passes them positionally to the constructor. The writer, the reader and the
 * constructor's parameter list must therefore stay aligned, or a value lands in the wrong field or
 * the wrong read type throws.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class RequestDetails extends BaseTripRequest {
    public static final Parcelable.Creator<RequestDetails> CREATOR
            = new Parcelable.Creator<RequestDetails>() {
        @Override
        public RequestDetails[] newArray(int size) {
            return new RequestDetails[size];
        }

        @Override
        public RequestDetails createFromParcel(Parcel in) {
            // Status is rebuilt from its constant name, so a string that matches no constant
            // throws IllegalArgumentException during unparcelling. All nested objects use the
            // TripRequest class loader.
            return new RequestDetails(
                    in.readLong(),
                    in.readLong(),
                    in.<Profile>readParcelable(TripRequest.class.getClassLoader()),
                    in.<Location>readParcelable(TripRequest.class.getClassLoader()),
                    in.<Location>readParcelable(TripRequest.class.getClassLoader()),
                    in.readLong(),
                    in.readLong(),
                    in.readInt(),
                    in.<Price>readParcelable(TripRequest.class.getClassLoader()),
                    Enum.valueOf(Status.class, in.readString()),
                    in.<TripOptions>readParcelable(TripRequest.class.getClassLoader())
            );
        }
    };

    RequestDetails(long createdTime, long version, Profile profile, Location from,
                   Location to, long minTime, long maxTime, int seatsCount,
                   Price deliveryPrice, Status status, TripOptions offer) {
        super(createdTime, version, profile, from, to, minTime, maxTime, seatsCount,
                deliveryPrice, status, offer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // getId and getVersion fill the createdTime and version slots, and getOrigin and
        // getDestination fill from and to, all by position.
        dest.writeLong(getId());
        dest.writeLong(getVersion());
        dest.writeParcelable(getProfile(), flags);
        dest.writeParcelable(getOrigin(), flags);
        dest.writeParcelable(getDestination(), flags);
        dest.writeLong(getMinTime());
        dest.writeLong(getMaxTime());
        dest.writeInt(getSeats());
        dest.writeParcelable(getPrice(), flags);
        // getStatus() must be non-null, because name() is called on it directly.
        dest.writeString(getStatus().name());
        dest.writeParcelable(getOffer(), flags);
    }
}
