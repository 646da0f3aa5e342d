/*
 * Parcelable list of ids plus an exclusive flag, with both values held by CopyTripDetailValue.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ListResult extends CopyTripDetailValue {
    ListResult(List<Long> ids, boolean exclusive) {
        super(ids, exclusive);
    }

    public static final Parcelable.Creator<ListResult> CREATOR
            = new Parcelable.Creator<ListResult>() {
        public ListResult createFromParcel(Parcel in) {
            // readArrayList rebuilds the list written by writeList, using IdSelection's class
            // loader. The result is a raw ArrayList that is passed on as the id list.
            return new ListResult(
                    in.readArrayList(IdSelection.class.getClassLoader()),
                    in.readInt() == 1
            );
        }

        public ListResult[] newArray(int size) {
            return new ListResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(ids());
        // The flag follows the list, so it has to be read after the list.
        dest.writeInt(exclusive() ? 1 : 0);
    }
}
