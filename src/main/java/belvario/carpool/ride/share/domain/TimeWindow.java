/*
 * Parcels a TripRouteIdValue holding a long id and two optional Long values, each optional one
 * preceded by a presence flag.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class TimeWindow extends TripRouteIdValue {
    public static final Parcelable.Creator<TimeWindow> CREATOR
            = new Parcelable.Creator<TimeWindow>() {
        @Override
        public TimeWindow[] newArray(int size) {
            return new TimeWindow[size];
        }

        @Override
        public TimeWindow createFromParcel(Parcel in) {
            // For each optional value, a flag of 0 means a long follows and 1 means null with
            // nothing after it. Because the flag is read first, a null never consumes data meant
            // for the next field. Example: id 7, min 100, max null is written as 7, 0, 100, 1.
            return new TimeWindow(
                    in.readLong(),
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readLong() : null);
        }
    };

    TimeWindow(long code, Long entitySize, Long percentAppliedActiveDiscountId) {
        super(code, entitySize, percentAppliedActiveDiscountId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        if (getMinTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getMinTime());
        }
        if (getMaxTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getMaxTime());
        }
    }
}
