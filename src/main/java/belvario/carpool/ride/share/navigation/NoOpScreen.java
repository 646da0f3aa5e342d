/*
 * Destination that carries no data. writeToParcel writes nothing, and CREATOR ignores the parcel
 * and returns a new instance, so a parcel round trip keeps no state. Destination.create returns
 * this type.
 */
package belvario.carpool.ride.share.navigation;

import android.os.Parcel;
import android.os.Parcelable;

final class NoOpScreen extends DestinationBase {
    public static final Parcelable.Creator<NoOpScreen> CREATOR =
            new Parcelable.Creator<NoOpScreen>() {
                @Override
                public NoOpScreen createFromParcel(Parcel source) {
                    return new NoOpScreen();
                }

                @Override
                public NoOpScreen[] newArray(int size) {
                    return new NoOpScreen[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
