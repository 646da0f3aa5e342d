/*
 * Lets a front and back document status pair pass through an Android Parcel. Each enum is written
 * as its constant name and rebuilt with valueOf, always front first and back second.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableDocumentStatuses extends AutoProfileDocuments {

    public static final Parcelable.Creator<ParcelableDocumentStatuses> CREATOR = new Parcelable.Creator<ParcelableDocumentStatuses>() {
        public ParcelableDocumentStatuses createFromParcel(Parcel in) {
            return new ParcelableDocumentStatuses(
                    DocumentStatus.valueOf(in.readString()),
                    DocumentStatus.valueOf(in.readString())
            );
        }
        public ParcelableDocumentStatuses[] newArray(int size) { return new ParcelableDocumentStatuses[size]; }
    };

    ParcelableDocumentStatuses(
            DocumentStatus frontStatus,
            DocumentStatus backStatus) {
        super(
                frontStatus,
                backStatus);
    }

    @Override
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // Both statuses must be non-null here, because name() is called on each before writing.
        dest.writeString(getFrontStatus().name());
        dest.writeString(getBackStatus().name());
    }

}
