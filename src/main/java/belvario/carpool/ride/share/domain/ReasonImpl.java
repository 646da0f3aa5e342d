/*
 * Carries a reason's id and text across an Android Parcel as two strings, written and read back in
 * the same order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ReasonValue. Arguments pass through in ReasonValue's order, id then text.
 */
final class ReasonImpl extends ReasonValue {

  ReasonImpl(String id, String text) {
    super(id, text);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // CREATOR reads the first string as the id, so this write must stay first; swapping the two
    // writes would swap id and text on the way back.
    dest.writeString(id());
    dest.writeString(getText());
  }

  public static final Parcelable.Creator<ReasonImpl> CREATOR = new Parcelable.Creator<ReasonImpl>() {
    public ReasonImpl createFromParcel(Parcel in) {
      return new ReasonImpl(in.readString(), in.readString());
    }

    public ReasonImpl[] newArray(int size) {
      return new ReasonImpl[size];
    }
  };
}
