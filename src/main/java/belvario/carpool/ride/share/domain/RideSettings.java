/*
 * Parcelable form of TripSettingsValue. writeToParcel() writes a nullable note, the seat count,
 * five yes/no options, the baggage type and auto-accept, and CREATOR reads the same nine values
 * back in the same order into the constructor, so a change on either side must be mirrored on the
 * other.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class RideSettings extends TripSettingsValue {

  public static final Parcelable.Creator<RideSettings> CREATOR = new Parcelable.Creator<RideSettings>() {

    @Override
    public RideSettings createFromParcel(Parcel in) {
      // Reads mirror the writes one for one, and each flag is true only when its int is exactly 1.
      return new RideSettings((in.readInt() == 0) ? in.readString() : null,
          in.readInt(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          Enum.valueOf(TripSettings.BaggageType.class, in.readString()),
          in.readInt() == 1);
    }

    @Override
    public RideSettings[] newArray(int size) {
      return new RideSettings[size];
    }
  };

  RideSettings(String note, int seatCount, boolean shareLocation, boolean instantBook,
               boolean petsAllowed, boolean smokingAllowed, boolean musicAllowed,
               TripSettings.BaggageType baggage, boolean autoAccept) {
    super(note, seatCount, shareLocation, instantBook, petsAllowed, smokingAllowed, musicAllowed,
        baggage, autoAccept);
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // 1 marks a null note, 0 a present one
    if (getNote() == null) {
      parcel.writeInt(1);
    } else {
      parcel.writeInt(0);
      parcel.writeString(getNote());
    }

    parcel.writeInt(getSeatCount());
    parcel.writeInt(isShareLocation() ? 1 : 0);
    parcel.writeInt(isInstantBook() ? 1 : 0);
    parcel.writeInt(isPetsAllowed() ? 1 : 0);
    parcel.writeInt(isSmokingAllowed() ? 1 : 0);
    parcel.writeInt(isMusicAllowed() ? 1 : 0);
    // Baggage travels as its enum constant name and Enum.valueOf restores it, which throws
    // IllegalArgumentException if the name no longer matches a BaggageType constant. A null
    // baggage fails here with NullPointerException.
    parcel.writeString(getBaggage().name());
    parcel.writeInt(isAutoAccept() ? 1 : 0);
  }
}
