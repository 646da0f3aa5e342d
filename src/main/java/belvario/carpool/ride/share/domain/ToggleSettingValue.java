package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ReturnTripConfigValue.
 */
final class ToggleSettingValue extends ReturnTripConfigValue {

  ToggleSettingValue(boolean enabled, long durationMs) {
    super(enabled, durationMs);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(isEnabled() ? 1 : 0);
    dest.writeLong(getDurationMs());
  }

  public static final Parcelable.Creator<ToggleSettingValue> CREATOR = new Parcelable.Creator<ToggleSettingValue>() {
    public ToggleSettingValue createFromParcel(Parcel in) {
      return new ToggleSettingValue(in.readInt() == 1, in.readLong());
    }

    public ToggleSettingValue[] newArray(int size) {
      return new ToggleSettingValue[size];
    }
  };
}
