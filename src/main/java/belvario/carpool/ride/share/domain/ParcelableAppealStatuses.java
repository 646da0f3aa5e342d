/*
 * Carries three appeal statuses through an Android Parcel. writeToParcel stores each status as its
 * enum constant name, and CREATOR reads the three names back and turns them into constants with
 * valueOf. The read order in createFromParcel must match the write order, or statuses end up in
 * the wrong slots.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableAppealStatuses extends AutoProfileAppeals {

    public static final Parcelable.Creator<ParcelableAppealStatuses> CREATOR = new Parcelable.Creator<ParcelableAppealStatuses>() {
        public ParcelableAppealStatuses createFromParcel(Parcel in) {
            return new ParcelableAppealStatuses(
                    AppealStatus.valueOf(in.readString()),
                    AppealStatus.valueOf(in.readString()),
                    AppealStatus.valueOf(in.readString())
            );
        }
        public ParcelableAppealStatuses[] newArray(int size) { return new ParcelableAppealStatuses[size]; }
    };

    ParcelableAppealStatuses(
            AppealStatus statusA,
            AppealStatus statusB,
            AppealStatus statusC) {
        super(
                statusA,
                statusB,
                statusC);
    }

    @Override
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // A name is written rather than an ordinal, so valueOf on the reading side needs a
        // constant with exactly this name and throws IllegalArgumentException otherwise.
        dest.writeString(getStatusA().name());
        dest.writeString(getStatusB().name());
        dest.writeString(getStatusC().name());
    }

}
