/*
 * Parcelable form of a TripViewerValue holding a Profile, a long score and an int count.
 * writeToParcel() writes them in that order and CREATOR reads the same sequence back into the
 * constructor, so the two must change together.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileRecord extends TripViewerValue {

  public static final Parcelable.Creator<ProfileRecord> CREATOR = new Parcelable.Creator<ProfileRecord>() {

    @Override
    public ProfileRecord createFromParcel(Parcel in) {
      // The Profile is resolved with ProfileStat's class loader, and the long and int reads must
      // follow it in write order.
      return new ProfileRecord((Profile) in.readParcelable(ProfileStat.class.getClassLoader()),
          in.readLong(),
          in.readInt());
    }

    @Override
    public ProfileRecord[] newArray(int size) {
      return new ProfileRecord[size];
    }
  };

  ProfileRecord(Profile profile, long score, int total) {
    super(profile, score, total);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(getProfile(), flags);
    parcel.writeLong(getScore());
    parcel.writeInt(count());
  }
}
