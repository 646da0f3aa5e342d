/*
 * Parcel form of a TripDeclineFinesBase whose only content is a list of LevelPrice entries,
 * written with writeList and read back with readArrayList.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class PriceList extends TripDeclineFinesBase {
    public static final Parcelable.Creator<PriceList> CREATOR
            = new Parcelable.Creator<PriceList>() {
        @Override
        public PriceList[] newArray(int size) {
            return new PriceList[size];
        }

        @Override
        public PriceList createFromParcel(Parcel in) {
            // Elements are resolved with the class loader of RouteStops. The list must be the only
            // value written, which is what writeToParcel does.
            return new PriceList(
                    in.<LevelPrice>readArrayList(
                            RouteStops.class.getClassLoader()));
        }
    };

    PriceList(List<LevelPrice> stops) {
        super(stops);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getStops());
    }
}
