/*
 * Parcelable pair of DocumentStatus values, from and to, held by CarDocuments. Both are sent
 * through the parcel as enum constant names, in that order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class DocumentStatusPair extends CarDocuments {
    DocumentStatusPair(DocumentStatus from, DocumentStatus to) {
        super(from, to);
    }

    public static final Parcelable.Creator<DocumentStatusPair> CREATOR
            = new Parcelable.Creator<DocumentStatusPair>() {
        public DocumentStatusPair createFromParcel(Parcel in) {
            // Both names are read back with Enum.valueOf, which throws if a name is not a
            // DocumentStatus constant. The first read is from and the second is to.
            return new DocumentStatusPair(
                    Enum.valueOf(DocumentStatus.class, in.readString()),
                    Enum.valueOf(DocumentStatus.class, in.readString())
            );
        }

        public DocumentStatusPair[] newArray(int size) {
            return new DocumentStatusPair[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from().name());
        dest.writeString(to().name());
    }
}
