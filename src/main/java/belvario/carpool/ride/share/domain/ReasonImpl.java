package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ReasonValue. Takes text first and the id second, as Reason.create passes
 * them.
 */
final class ReasonImpl extends ReasonValue {

  ReasonImpl(String text, String id) {
    super(id, text);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getText());
    dest.writeString(id());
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
