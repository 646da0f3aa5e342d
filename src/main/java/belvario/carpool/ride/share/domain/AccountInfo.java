/*
 * Parcelable form of an account value whose seven fields live in CredentialsValue: writeToParcel
 * flattens them in a fixed order, and CREATOR rebuilds an instance by reading them back in that
 * same order, which is the only thing tying the two together.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountInfo extends CredentialsValue {
    AccountInfo(long id, String email, String firstName, boolean verified, boolean blocked, String lastName, String phone) {
        super(id, email, firstName, verified, blocked, lastName, phone);
    }

    public static final Parcelable.Creator<AccountInfo> CREATOR
            = new Parcelable.Creator<AccountInfo>() {
        // Reads must mirror writeToParcel exactly, since parcel fields carry no names. Booleans
        // come back as ints compared to 1, so any value other than 1 reads as false.
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readString(),
                    in.readString()
            );
        }

        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(email());
        dest.writeString(firstName());
        dest.writeInt(verified() ? 1 : 0);
        dest.writeInt(blocked() ? 1 : 0);
        dest.writeString(lastName());
        dest.writeString(phone());
    }
}
