/*
 * Concrete, parcelable form of DriverPhoneDialogViewModel, built by its Builder. writeToParcel
 * writes the seven values as string, string, string, int, int, string, int, and CREATOR reads them
 * back in exactly that order into the constructor. Changing the order or type on one side without
 * the other puts values into the wrong fields when the object is rebuilt.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DriverPhoneDialogViewModelValue extends DriverPhoneDialogViewModel {
  public static final Parcelable.Creator<DriverPhoneDialogViewModelValue> CREATOR = new Parcelable.Creator<DriverPhoneDialogViewModelValue>() {
    @Override
    public DriverPhoneDialogViewModelValue createFromParcel(Parcel in) {
      // Reads must mirror writeToParcel's sequence; a null string read here would make the
      // superclass constructor throw NullPointerException.
      String title = in.readString();
      String description = in.readString();
      String subTitle = in.readString();
      int imageRes = in.readInt();
      int backgroundRes = in.readInt();
      String label = in.readString();
      int maxCount = in.readInt();

      return new DriverPhoneDialogViewModelValue(
        title,
        description,
        subTitle,
        imageRes,
        backgroundRes,
        label,
        maxCount);
    }

    @Override
    public DriverPhoneDialogViewModelValue[] newArray(int size) {
      return new DriverPhoneDialogViewModelValue[size];
    }
  };

  DriverPhoneDialogViewModelValue(String title, String description, String subTitle, int imageRes, int backgroundRes, String label, int maxCount) {
    super(title, description, subTitle, imageRes, backgroundRes, label, maxCount);
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getTitle());
    dest.writeString(message());
    dest.writeString(getSubtitle());
    dest.writeInt(getImageResId());
    dest.writeInt(getBackgroundResId());
    dest.writeString(getActionLabel());
    dest.writeInt(getMaxCount());
  }
}
