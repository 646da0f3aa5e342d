/*
 * Lets a review value travel in an Android Parcel: writeToParcel flattens it into longs, strings,
 * an int, an enum name and a nested parcelable, and CREATOR rebuilds it by reading slots back one
 * by one into the constructor.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ReviewValue. The constructor takes the values in ReviewValue's order; the
 * parcel keeps that same order.
 */
final class ReviewDataImpl extends ReviewValue {

  ReviewDataImpl(long id, Profile profile, long date, String text, int mark, long tripId, Type type) {
    super(id, profile, date, text, mark, tripId, type);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    dest.writeParcelable(getAuthor(), flags);
    dest.writeLong(getTripId());
    dest.writeString(getText());
    dest.writeInt(getRating());
    dest.writeLong(getAuthorId());
    // The enum travels as its name(), so a null value throws NullPointerException here, and
    // CREATOR's Enum.valueOf throws IllegalArgumentException for a name the Type enum lacks.
    dest.writeString(getDirection().name());
  }

  public static final Parcelable.Creator<ReviewDataImpl> CREATOR = new Parcelable.Creator<ReviewDataImpl>() {
    public ReviewDataImpl createFromParcel(Parcel in) {
      // Parcel reads are positional: each read takes the next slot written by writeToParcel, and
      // the values land in the constructor's argument order.
      return new ReviewDataImpl(
          in.readLong(),
          (Profile) in.readParcelable(Review.class.getClassLoader()),
          in.readLong(),
          in.readString(),
          in.readInt(),
          in.readLong(),
          Enum.valueOf(Type.class, in.readString()));
    }

    public ReviewDataImpl[] newArray(int size) {
      return new ReviewDataImpl[size];
    }
  };
}
