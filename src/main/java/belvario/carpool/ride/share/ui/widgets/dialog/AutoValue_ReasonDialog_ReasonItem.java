/*
 * Holds one reason entry, a non-null value and an enable flag. It crosses a Parcel by writing the
 * two fields in order and reading them back in the same order through CREATOR.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable, parcelable ReasonDialog.ReasonItem: a required value and an enabled flag.
 */
final class AutoValue_ReasonDialog_ReasonItem extends ReasonDialog.ReasonItem {

    private final String value;
    private final boolean enable;

    AutoValue_ReasonDialog_ReasonItem(String value, boolean enable) {
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
        this.enable = enable;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public boolean enable() {
        return enable;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any ReasonItem implementation through its accessors.
        if (o instanceof ReasonDialog.ReasonItem) {
            ReasonDialog.ReasonItem that = (ReasonDialog.ReasonItem) o;
            return this.value.equals(that.value())
                    && this.enable == that.enable();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in the value's hash, then does the same for the flag,
        // using 1231 for true or 1237 for false.
        int h = 1;
        h *= 1000003;
        h ^= value.hashCode();
        h *= 1000003;
        h ^= enable ? 1231 : 1237;
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, string then int, must match the reads in createFromParcel; the flag
        // travels as 1 or 0.
        dest.writeString(value);
        dest.writeInt(enable ? 1 : 0);
    }

    public static final Parcelable.Creator<AutoValue_ReasonDialog_ReasonItem> CREATOR =
            new Parcelable.Creator<AutoValue_ReasonDialog_ReasonItem>() {
                @Override
                public AutoValue_ReasonDialog_ReasonItem createFromParcel(Parcel in) {
                    // Only 1 reads back as true. A null string from the parcel makes the
                    // constructor throw NullPointerException.
                    return new AutoValue_ReasonDialog_ReasonItem(in.readString(), in.readInt() == 1);
                }

                @Override
                public AutoValue_ReasonDialog_ReasonItem[] newArray(int size) {
                    return new AutoValue_ReasonDialog_ReasonItem[size];
                }
            };
}
