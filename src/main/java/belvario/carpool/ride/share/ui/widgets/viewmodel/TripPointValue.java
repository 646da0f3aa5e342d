/*
 * Concrete trip-point view model that adds Parcel support. writeToParcel writes the nine fields in
 * declaration order, enums as their constant names and booleans as 1 or 0, and CREATOR reads them
 * back in exactly that order.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.Duration;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.Profile.Role;

@SuppressWarnings("WeakerAccess")
final class TripPointValue extends TripPointViewModelData {

    TripPointValue(Location location, long date, boolean endpoint, Role role, Duration distanceFrom, Price priceFrom, MeetPoint meetPoint, AppealStatus meetPointAppealStatus, boolean needMeetPointAction) {
        super(location, date, endpoint, role, distanceFrom, priceFrom, meetPoint, meetPointAppealStatus, needMeetPointAction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getLocation(), flags);
        dest.writeLong(getDate());
        // Booleans go out as 1 or 0 and are read back as == 1, so any other int would read as
        // false.
        dest.writeInt(isEndpoint() ? 1 : 0);
        dest.writeString(getRole().name());
        // These three may be null; writeParcelable accepts null, readParcelable returns null for
        // it, and the constructor allows that.
        dest.writeParcelable(getDistanceFrom(), flags);
        dest.writeParcelable(getPriceFrom(), flags);
        dest.writeParcelable(getMeetPoint(), flags);
        dest.writeString(getMeetPointAppealStatus().name());
        dest.writeInt(isNeedMeetPointAction() ? 1 : 0);
    }

    public static final Parcelable.Creator<TripPointValue> CREATOR = new Parcelable.Creator<TripPointValue>() {
        public TripPointValue createFromParcel(Parcel _in) {
            // Each read must line up with the matching write above. All nested parcelables are
            // resolved with this model's class loader, and Enum.valueOf throws
            // IllegalArgumentException on an unknown name.
            return new TripPointValue(_in.readParcelable(TripPointViewModel.class.getClassLoader()),
                    _in.readLong(),
                    _in.readInt() == 1,
                    Enum.valueOf(Role.class, _in.readString()),
                    _in.readParcelable(TripPointViewModel.class.getClassLoader()),
                    _in.readParcelable(TripPointViewModel.class.getClassLoader()),
                    _in.readParcelable(TripPointViewModel.class.getClassLoader()),
                    Enum.valueOf(AppealStatus.class, _in.readString()),
                    _in.readInt() == 1
            );
        }

        @Override
        public TripPointValue[] newArray(int size) {
            return new TripPointValue[size];
        }
    };
}
