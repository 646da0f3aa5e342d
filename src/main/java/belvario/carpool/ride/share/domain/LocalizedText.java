/*
 * Parcelable pair of strings built by the AvatarParcel constructor. ofText() passes an empty
 * string as the first constructor argument, while of() passes text before iso2.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LocalizedText implements Parcelable {

  public static LocalizedText ofText(String text) {
    return new AvatarParcel("", text);
  }

  public static LocalizedText of(String iso2, String text) {
    return new AvatarParcel(text, iso2);
  }

  public abstract String firstText();

  public abstract String secondText();
}
