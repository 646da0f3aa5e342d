/*
 * Concrete appeal-try dialog model that adds Android Parcel support. writeToParcel writes the
 * three strings and then the two ints, and CREATOR reads them back in the same order to rebuild an
 * instance through the null-checking constructor.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
final class AppealTryDialogValue extends AppealTryDialogData {

    AppealTryDialogValue(String title, String message, String buttonText, int imageIcon, int imageBackground) {
        super(title, message, buttonText, imageIcon, imageBackground);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in createFromParcel; swapping two lines would put
        // values into the wrong fields.
        dest.writeString(getTitle());
        dest.writeString(message());
        dest.writeString(getButtonText());
        dest.writeInt(getImageIcon());
        dest.writeInt(getImageBackground());
    }

    /**
     * Android looks up this public static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<AppealTryDialogValue> CREATOR = new Parcelable.Creator<AppealTryDialogValue>() {
        public AppealTryDialogValue createFromParcel(Parcel _in) {
            return new AppealTryDialogValue(_in.readString(),
                    _in.readString(),
                    _in.readString(),
                    _in.readInt(),
                    _in.readInt()
            );
        }

        @Override
        public AppealTryDialogValue[] newArray(int size) {
            return new AppealTryDialogValue[size];
        }
    };
}
