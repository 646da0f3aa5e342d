/*
 * Concrete car view model that parcels its RideSearchParams as a nested Parcelable and its status
 * as the enum constant's name, then reverses both steps in CREATOR.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;

@SuppressWarnings("WeakerAccess")
final class CarValue extends CarViewModelData {

    CarValue(RideSearchParams car, CarsEmptyView.Status emptyViewStatus) {
        super(car, emptyViewStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getCar(), flags);
        // The status is stored by name, so reading it back depends on the same constant names;
        // Enum.valueOf throws IllegalArgumentException for a name it does not know.
        dest.writeString(getEmptyViewStatus().name());
    }

    public static final Parcelable.Creator<CarValue> CREATOR = new Parcelable.Creator<CarValue>
            () {
        public CarValue createFromParcel(Parcel _in) {
            // Uses this model's class loader to resolve the nested parcelable's class while
            // reading it.
            return new CarValue(_in.readParcelable(CarViewModel.class.getClassLoader()),
                    Enum.valueOf(CarsEmptyView.Status.class, _in.readString())
            );
        }

        @Override
        public CarValue[] newArray(int size) {
            return new CarValue[size];
        }
    };
}
