/*
 * Adds Android Parcel support to a provider-and-index value: the provider enum is written as its
 * constant name and the index as an int, and CREATOR reads them back in that order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of SocialNetworkAccountValue.
 */
final class SocialProviderLinkParcel extends SocialNetworkAccountValue {

  SocialProviderLinkParcel(SocialProvider provider, int index) {
    super(provider, index);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getProvider().name());
    dest.writeInt(getIndex());
  }

  public static final Parcelable.Creator<SocialProviderLinkParcel> CREATOR = new Parcelable.Creator<SocialProviderLinkParcel>() {
    public SocialProviderLinkParcel createFromParcel(Parcel source) {
      // Enum.valueOf throws IllegalArgumentException if the stored name matches no SocialProvider
      // constant, so renaming a constant makes parcels written with the old name unreadable.
      return new SocialProviderLinkParcel(
        Enum.valueOf(SocialProvider.class, source.readString()),
        source.readInt()
      );
    }

    public SocialProviderLinkParcel[] newArray(int size) {
      return new SocialProviderLinkParcel[size];
    }
  };
}
