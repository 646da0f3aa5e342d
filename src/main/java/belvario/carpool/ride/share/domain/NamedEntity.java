/*
 * Parcelable id and name held by NamedEntityBase, sent as a long followed by a string and rebuilt
 * by CREATOR in the same order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class NamedEntity extends NamedEntityBase {
    NamedEntity(long id, String name) {
        super(id, name);
    }

    public static final Parcelable.Creator<NamedEntity> CREATOR
            = new Parcelable.Creator<NamedEntity>() {
        public NamedEntity createFromParcel(Parcel in) {
            // Parcel reads are positional, with no field names, so this order is the whole
            // contract with writeToParcel.
            return new NamedEntity(
                    in.readLong(),
                    in.readString()
            );
        }

        public NamedEntity[] newArray(int size) {
            return new NamedEntity[size];
        }
    };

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
