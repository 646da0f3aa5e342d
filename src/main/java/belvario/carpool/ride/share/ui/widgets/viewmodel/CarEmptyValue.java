/*
 * Concrete empty-car view model that writes its message, button text and status text to a Parcel
 * as three strings and rebuilds them in the same order through CREATOR.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
final class CarEmptyValue extends CarEmptyViewModelData {

    CarEmptyValue(String message, String btnText, String statusText) {
        super(message, btnText, statusText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message());
        dest.writeString(getBtnText());
        dest.writeString(getStatusText());
    }

    public static final Parcelable.Creator<CarEmptyValue> CREATOR = new Parcelable.Creator<CarEmptyValue>() {
        public CarEmptyValue createFromParcel(Parcel _in) {
            // All three fields are required, so a null string read back makes the superclass
            // constructor throw NullPointerException.
            return new CarEmptyValue(_in.readString(),
                    _in.readString(),
                    _in.readString()
            );
        }

        @Override
        public CarEmptyValue[] newArray(int size) {
            return new CarEmptyValue[size];
        }
    };
}
