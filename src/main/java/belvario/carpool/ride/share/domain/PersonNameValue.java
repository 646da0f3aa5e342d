package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of PushMessageValue. Takes the PersonName getter order (given name, family
 * name, type) and hands them on as type, promoType, promoSubtype.
 */
final class PersonNameValue extends PushMessageValue {

  PersonNameValue(String givenName, String familyName, String type) {
    super(type, givenName, familyName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getGivenName());
    dest.writeString(getFamilyName());
    dest.writeString(getType());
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
