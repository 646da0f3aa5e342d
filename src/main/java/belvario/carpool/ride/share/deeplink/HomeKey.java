/*
 * Makes HomeKey parcelable with no payload: the parcel carries no data for it, and reading one
 * back always builds a fresh HomeKey.
 */
package belvario.carpool.ride.share.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeKey extends HomeKeyBase {

    public static final Parcelable.Creator<HomeKey> CREATOR = new Parcelable.Creator<HomeKey>() {
        @Override
        public HomeKey createFromParcel(Parcel source) {
            return new HomeKey();
        }

        @Override
        public HomeKey[] newArray(int size) {
            return new HomeKey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which matches createFromParcel reading nothing; if fields are ever added,
     * both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
