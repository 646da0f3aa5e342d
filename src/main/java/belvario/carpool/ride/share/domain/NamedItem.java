/*
 * Parcelable id and name held by NamedItemBase. The parcel layout is a long id then a string name,
 * read back in that order by CREATOR.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class NamedItem extends NamedItemBase {
    NamedItem(long id, String name) {
        super(id, name);
    }

    public static final Parcelable.Creator<NamedItem> CREATOR
            = new Parcelable.Creator<NamedItem>() {
        public NamedItem createFromParcel(Parcel in) {
            return new NamedItem(
                    in.readLong(),
                    in.readString()
            );
        }

        public NamedItem[] newArray(int size) {
            return new NamedItem[size];
        }
    };

    /**
     * Zero means the flattened content includes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(name());
    }
}
