/*
 * Parcelable latitude/longitude pair whose values are held by CoordinatesValue. The parcel carries
 * exactly two doubles.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class Coordinates extends CoordinatesValue {

    Coordinates(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public static final Parcelable.Creator<Coordinates> CREATOR
            = new Parcelable.Creator<Coordinates>() {
        public Coordinates createFromParcel(Parcel in) {
            // The first double is latitude and the second is longitude, matching the write order.
            // Swapping either side would silently transpose the point, with no error.
            return new Coordinates(
                    in.readDouble(),
                    in.readDouble()
            );
        }

        public Coordinates[] newArray(int size) {
            return new Coordinates[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude());
        dest.writeDouble(longitude());
    }
}
