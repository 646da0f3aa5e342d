/*
 * Parcelable contact whose id, type and value are held by ContactValue. The type crosses the
 * parcel as its enum constant name.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactEntry extends ContactValue {
    ContactEntry(long id, Contact.Type type, String value) {
        super(id, type, value);
    }

    public static final Parcelable.Creator<ContactEntry> CREATOR
            = new Parcelable.Creator<ContactEntry>() {
        public ContactEntry createFromParcel(Parcel in) {
            // Enum.valueOf throws IllegalArgumentException when the name read back matches no
            // Contact.Type constant.
            return new ContactEntry(
                    in.readLong(),
                    Enum.valueOf(Contact.Type.class, in.readString()),
                    in.readString()
            );
        }

        public ContactEntry[] newArray(int size) {
            return new ContactEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        // The type must be non-null here, since name() is called on it.
        dest.writeString(getType().name());
        dest.writeString(value());
    }
}
