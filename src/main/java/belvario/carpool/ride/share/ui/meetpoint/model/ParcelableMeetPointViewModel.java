/*
 * Concrete meet point view model that writes itself to an Android Parcel and reads itself back
 * through CREATOR. The read order in createFromParcel must match the write order in writeToParcel
 * field by field, including the presence flag that comes before the optional type.
 */
package belvario.carpool.ride.share.ui.meetpoint.model;

import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.domain.GeoPoint;

final class ParcelableMeetPointViewModel extends AutoValue_MeetPointViewModel {

    public static final Parcelable.Creator<ParcelableMeetPointViewModel> CREATOR = new Parcelable.Creator<ParcelableMeetPointViewModel>() {
        @Override
        public ParcelableMeetPointViewModel createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, matching the write order: placeId,
            // coordinates, name, selected int, type flag, then type if present.
            return new ParcelableMeetPointViewModel(
                    source.readString(),
                    (GeoPoint) source.readParcelable(MeetPointViewModel.class.getClassLoader()),
                    source.readString(),
                    source.readInt() == 1,
                    source.readInt() == 0? source.readString() : null);
        }

        @Override
        public ParcelableMeetPointViewModel[] newArray(int size) {
            return new ParcelableMeetPointViewModel[size];
        }
    };

    ParcelableMeetPointViewModel(String placeId,
                                 GeoPoint coordinates,
                                 String name,
                                 boolean isSelected,
                                 String type) {
        super(placeId, coordinates, name, isSelected, type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeId());
        // Read back with MeetPointViewModel's class loader so the GeoPoint class can be resolved.
        dest.writeParcelable(coordinates(), flags);
        dest.writeString(name());
        // Booleans are stored as 1 for true and 0 for false, and read back with == 1.
        dest.writeInt(isSelected()? 1 : 0);
        // The optional type is preceded by a flag: 1 means absent, 0 means present.
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
    }
}
