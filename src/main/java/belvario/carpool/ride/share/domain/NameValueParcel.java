/*
 * Adds Android Parcel support to a two-string name value: writeToParcel writes the first name and
 * then the last name, and CREATOR reads two strings back in that order into the constructor.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of StatisticsUrlValue.
 */
final class NameValueParcel extends StatisticsUrlValue {

  NameValueParcel(String firstName, String lastName) {
    super(firstName, lastName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getFirstName());
    dest.writeString(getLastName());
  }

  public static final Parcelable.Creator<NameValueParcel> CREATOR = new Parcelable.Creator<NameValueParcel>() {
    public NameValueParcel createFromParcel(Parcel source) {
      // Java evaluates arguments left to right, so the first readString fills firstName and the
      // second fills lastName, matching the write order.
      return new NameValueParcel(
        source.readString(),
        source.readString()
      );
    }

    public NameValueParcel[] newArray(int size) {
      return new NameValueParcel[size];
    }
  };
}
