/*
 * Parcelable form of TripsSummaryValue carrying an unread count, a timestamp and a read flag.
 * writeToParcel() writes an int, a long, then the flag as 1 or 0, and CREATOR reads an int, a long
 * and an int in that order, treating only 1 as true.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class TimedFlag extends TripsSummaryValue {

  public static final Parcelable.Creator<TimedFlag> CREATOR = new Parcelable.Creator<TimedFlag>() {

    @Override
    public TimedFlag createFromParcel(Parcel in) {
      return new TimedFlag(in.readInt(),
          in.readLong(),
          in.readInt() == 1);
    }

    @Override
    public TimedFlag[] newArray(int size) {
      return new TimedFlag[size];
    }
  };

  TimedFlag(int count, long timestamp, boolean completed) {
    super(count, timestamp, completed);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(getUnreadCount());
    parcel.writeLong(getTimestamp());
    parcel.writeInt(isRead() ? 1 : 0);
  }
}
