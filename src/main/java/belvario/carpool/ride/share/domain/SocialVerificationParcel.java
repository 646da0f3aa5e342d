/*
 * Adds Android Parcel support to a type-and-status verification value. Both enums are written as
 * their constant names and read back in the same order with Enum.valueOf.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of SocialVerificationValue.
 */
final class SocialVerificationParcel extends SocialVerificationValue {

  SocialVerificationParcel(SocialVerification.Type type, SocialVerification.Status status) {
    super(type, status);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Calling name() requires getType() and getStatus() to be non-null here, and it makes the
    // constant names the stored format.
    dest.writeString(getType().name());
    dest.writeString(getStatus().name());
  }

  public static final Parcelable.Creator<SocialVerificationParcel> CREATOR = new Parcelable.Creator<SocialVerificationParcel>() {
    public SocialVerificationParcel createFromParcel(Parcel source) {
      // Type is read first and status second, matching the write order; swapping them would make
      // valueOf look up a name in the wrong enum and throw.
      return new SocialVerificationParcel(
        Enum.valueOf(SocialVerification.Type.class, source.readString()),
        Enum.valueOf(SocialVerification.Status.class, source.readString())
      );
    }

    public SocialVerificationParcel[] newArray(int size) {
      return new SocialVerificationParcel[size];
    }
  };
}
