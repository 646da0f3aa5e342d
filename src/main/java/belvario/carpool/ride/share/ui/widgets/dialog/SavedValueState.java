/*
 * Parcels a ListItemValue as its value string and enabled flag.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedValueState extends ListItemValue {

    @Override
    public int describeContents() {
        return 0;
    }

    SavedValueState(String value, boolean enable) {
        super(value, enable);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(value());
        // The flag travels as int 1 or 0, and createFromParcel must read the string first and then
        // the int, matching this order; any other int reads back as disabled.
        out.writeInt(enable() ? 1 : 0);
    }

    public static final Parcelable.Creator<SavedValueState> CREATOR = new Parcelable.Creator() {
        @Override
        public SavedValueState createFromParcel(Parcel in) {
            return new SavedValueState(in.readString(), in.readInt() == 1);
        }

        @Override
        public SavedValueState[] newArray(int size) {
            return new SavedValueState[size];
        }
    };
}
