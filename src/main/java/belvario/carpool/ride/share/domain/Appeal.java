/*
 * Restores and writes a TripAppeals value through an Android Parcel. writeToParcel emits the
 * primary status name, the secondary status name, the item list and the tertiary status name, in
 * that order. CREATOR reads them back in the same order into the constructor, so the writer and
 * the reader must change together.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class Appeal extends TripAppeals {
    public static final Parcelable.Creator<Appeal> CREATOR = new Parcelable.Creator<Appeal>() {
        @Override
        public Appeal[] newArray(int size) {
            return new Appeal[size];
        }

        @Override
        public Appeal createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these four reads consume the parcel in
            // write order. Enum.valueOf throws if a written name no longer matches an AppealStatus
            // constant.
            return new Appeal(
                    Enum.valueOf(AppealStatus.class, in.readString()),
                    Enum.valueOf(AppealStatus.class, in.readString()),
                    in.<AppealRecord>readArrayList(
                            AppealState.class.getClassLoader()),
                    Enum.valueOf(AppealStatus.class, in.readString()));
        }
    };

    Appeal(AppealStatus primaryAppealStatus, AppealStatus secondaryAppealStatus, List<MeetPointAppealStatus> items, AppealStatus pointsAppealStatus) {
        super(primaryAppealStatus, secondaryAppealStatus, items, pointsAppealStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each status must be non-null, because name() is called on it directly.
        dest.writeString(getPrimaryStatus().name());
        dest.writeString(getSecondaryStatus().name());
        dest.writeList(getItems());
        dest.writeString(getTertiaryStatus().name());
    }
}
