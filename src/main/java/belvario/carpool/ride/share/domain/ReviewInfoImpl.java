/*
 * Lets review info travel in an Android Parcel: writeToParcel writes a long, two Location
 * parcelables, three longs and three enum names, and CREATOR reads them back in that sequence into
 * the constructor.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ReviewInfoValue. The constructor takes the values in ReviewInfoValue's
 * order; writeToParcel and CREATOR keep that same order.
 */
final class ReviewInfoImpl extends ReviewInfoValue {

  ReviewInfoImpl(long id, Location from, Location to, long date, long tripId, long requestId,
      Profile.Role role, ReviewStatus reviewStatus, FinishStatus finishStatus) {
    super(id, from, to, date, tripId, requestId, role, reviewStatus, finishStatus);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    // Both locations are read back with ReviewInfo's class loader, which has to be able to load
    // the Location class for the cast in CREATOR to succeed.
    dest.writeParcelable(getStartLocation(), flags);
    dest.writeParcelable(getEndLocation(), flags);
    dest.writeLong(getTripId());
    dest.writeLong(getAuthorId());
    dest.writeLong(getTargetId());
    // Each enum travels as its name(); a null role or status throws NullPointerException here, and
    // valueOf on read rejects a name missing from the enum with IllegalArgumentException.
    dest.writeString(getRole().name());
    dest.writeString(getReviewStatus().name());
    dest.writeString(getFinishStatus().name());
  }

  public static final Parcelable.Creator<ReviewInfoImpl> CREATOR = new Parcelable.Creator<ReviewInfoImpl>() {
    public ReviewInfoImpl createFromParcel(Parcel in) {
      return new ReviewInfoImpl(
          in.readLong(),
          (Location) in.readParcelable(ReviewInfo.class.getClassLoader()),
          (Location) in.readParcelable(ReviewInfo.class.getClassLoader()),
          in.readLong(),
          in.readLong(),
          in.readLong(),
          Enum.valueOf(Profile.Role.class, in.readString()),
          Enum.valueOf(ReviewStatus.class, in.readString()),
          Enum.valueOf(FinishStatus.class, in.readString()));
    }

    public ReviewInfoImpl[] newArray(int size) {
      return new ReviewInfoImpl[size];
    }
  };
}
