/*
 * Parcel form of Meetpoint. writeToParcel emits the id, the name, the smoking flag as 1 or 0, the
 * type and the provider's enum name, and CREATOR reads them back in that same order, so the two
 * sides must change together.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

import android.os.Parcel;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.meetpoint.model.MeetPointViewModel;

final class ParcelableMeetpoint extends TripPointViewModelValue {
    ParcelableMeetpoint(long id, String name, boolean isSmokingAllowed, MeetPointViewModel meetpointType, Location.MapProvider provider) {
        super(id, name, isSmokingAllowed, meetpointType, provider);
    }

    public static final Creator<ParcelableMeetpoint> CREATOR =
            new Creator<ParcelableMeetpoint>() {
        public ParcelableMeetpoint createFromParcel(Parcel in) {
            return new ParcelableMeetpoint(
                    in.readLong(),
                    in.readString(),
                    in.readInt() == 1,
                    in.<MeetPointViewModel>readParcelable(Meetpoint.class.getClassLoader()),
                    Enum.valueOf(Location.MapProvider.class, in.readString()));
        }

        public ParcelableMeetpoint[] newArray(int size) {
            return new ParcelableMeetpoint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(name());
        dest.writeInt(isSmokingAllowed() ? 1 : 0);
        dest.writeParcelable(getMeetpointType(), flags);
        // getProvider() must be non-null here, since its name() is called.
        dest.writeString(getProvider().name());
    }
}
