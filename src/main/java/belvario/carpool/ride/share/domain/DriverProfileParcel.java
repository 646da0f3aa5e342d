/*
 * Adds Android Parcel support to a profile value whose fields live in the superclass.
 * writeToParcel flattens the fields in a fixed order, and CREATOR reads them back in that same
 * order to rebuild an instance. The two sides must stay in step: a Parcel has no field names, so a
 * reordered write would feed values into the wrong constructor arguments.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of SuggestedReviewValue.
 */
final class DriverProfileParcel extends SuggestedReviewValue {

  DriverProfileParcel(
    LocalizedText contact,
    String name,
    int age,
    Profile.Gender gender,
    long notifyStartTime,
    ReviewInfo reviewInfo) {
    super(contact, name, age, gender, notifyStartTime, reviewInfo);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(contact(), flags);
    dest.writeString(name());
    dest.writeInt(age());
    // Gender is stored by its enum constant name, and createFromParcel turns it back with
    // Enum.valueOf, so renaming a constant makes parcels written with the old name unreadable.
    dest.writeString(gender().name());
    // createFromParcel passes the value written here back as the constructor's notifyStartTime
    // argument.
    dest.writeLong(createdAt());
    dest.writeParcelable(reviewInfo(), flags);
  }

  public static final Parcelable.Creator<DriverProfileParcel> CREATOR = new Parcelable.Creator<DriverProfileParcel>() {
    public DriverProfileParcel createFromParcel(Parcel source) {
      // Reads in write order: contact, name, age, gender name, time, review info. ProfileInfo's
      // class loader resolves both nested parcelables.
      return new DriverProfileParcel(
        (LocalizedText) source.readParcelable(ProfileInfo.class.getClassLoader()),
        source.readString(),
        source.readInt(),
        Enum.valueOf(Profile.Gender.class, source.readString()),
        source.readLong(),
        (ReviewInfo) source.readParcelable(ProfileInfo.class.getClassLoader())
      );
    }

    public DriverProfileParcel[] newArray(int size) {
      return new DriverProfileParcel[size];
    }
  };
}
