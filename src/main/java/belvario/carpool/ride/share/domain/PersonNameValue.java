/*
 * Parcelable subclass of PushMessageValue. It writes its three strings to a Parcel, and CREATOR
 * rebuilds an instance from them.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of PushMessageValue. Arguments pass through in PushMessageValue's order: type,
 * promoType, promoSubtype.
 */
final class PersonNameValue extends PushMessageValue {

  PersonNameValue(String type, String promoType, String promoSubtype) {
    super(type, promoType, promoSubtype);
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // CREATOR reads the three strings back in this same order and passes them straight to the
    // constructor, so writes and reads must change together.
    dest.writeString(getType());
    dest.writeString(getGivenName());
    dest.writeString(getFamilyName());
  }

  public static final Parcelable.Creator<PersonNameValue> CREATOR = new Parcelable.Creator<PersonNameValue>() {
    public PersonNameValue createFromParcel(Parcel in) {
      return new PersonNameValue(in.readString(), in.readString(), in.readString());
    }

    public PersonNameValue[] newArray(int size) {
      return new PersonNameValue[size];
    }
  };
}
