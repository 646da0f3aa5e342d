/*
 * Makes a TripPointsDataValue Parcelable. writeToParcel writes the first stop, the last stop, the
 * middle-stop list, the start time and the end time, and CREATOR reads them back in that same
 * order to rebuild the value.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class TripSummaryParcel extends TripPointsDataValue {

  TripSummaryParcel(TripPoint firstStop, TripPoint lastStop, List<TripPoint> middleStops, long startTime, long endTime) {
    super(firstStop, lastStop, middleStops, startTime, endTime);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getFirstStop(), flags);
    dest.writeParcelable(getLastStop(), flags);
    // writeList writes the size and then each element through Parcel's generic value writer, so
    // each element must be a type Parcel can write.
    dest.writeList(getMiddleStops());
    dest.writeLong(getStartTime());
    dest.writeLong(getEndTime());
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<TripSummaryParcel> CREATOR =
      new Parcelable.Creator<TripSummaryParcel>() {

        @Override
        public TripSummaryParcel createFromParcel(Parcel in) {
          // Java evaluates these arguments left to right, which makes the reads follow the write
          // order; all three object reads use TripPointsData's class loader.
          return new TripSummaryParcel(in.readParcelable(TripPointsData.class
              .getClassLoader()), in.readParcelable(TripPointsData.class
              .getClassLoader()), in.readArrayList(TripPointsData.class
              .getClassLoader()), in.readLong(), in.readLong());
        }

        @Override
        public TripSummaryParcel[] newArray(int size) {
          return new TripSummaryParcel[size];
        }
      };
}
