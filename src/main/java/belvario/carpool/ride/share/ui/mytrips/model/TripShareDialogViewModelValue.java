/*
 * Parcelable form of TripShareDialogViewModel, letting the dialog's title and text travel in an
 * Android Parcel.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TripShareDialogViewModelValue extends TripShareDialogViewModel implements Parcelable {
    TripShareDialogViewModelValue(String dialogTitle, String sharingText) {
        super(dialogTitle, sharingText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the title, then the subtitle; createFromParcel must read them in this same order.
        parcel.writeString(getTitle());
        parcel.writeString(getSubtitle());
    }

    public static final Creator<TripShareDialogViewModelValue> CREATOR = new Creator<TripShareDialogViewModelValue>() {
        @Override
        public TripShareDialogViewModelValue createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString becomes dialogTitle.
            // A null read makes the constructor throw NullPointerException.
            return new TripShareDialogViewModelValue(source.readString(), source.readString());
        }

        @Override
        public TripShareDialogViewModelValue[] newArray(int size) {
            return new TripShareDialogViewModelValue[size];
        }
    };
}
