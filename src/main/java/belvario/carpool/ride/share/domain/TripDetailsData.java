/*
 * Immutable, Parcelable trip preferences: a count, four allow flags and a baggage type, held as
 * boxed Integer and Boolean values. toBuilder() gives a builder seeded from an instance, so one
 * preference can be changed without restating the others.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripDetailsData implements Parcelable {

  /**
   * Returns an empty builder; unlike the other builders here, it presets no values, so callers
   * supply each property themselves.
   */
  public static Builder builder() {
    return new TripDetailsDataBase.Builder();
  }

  public abstract Integer getCount();
  public abstract Boolean isSmokingAllowed();
  public abstract Boolean isPetsAllowed();
  public abstract Boolean isMusicAllowed();
  public abstract Boolean isChattyAllowed();
  public abstract TripSettings.BaggageType getBaggageType();
  public abstract Builder toBuilder();
  public static abstract class Builder {
    public abstract Builder setCount(Integer count);
    public abstract Builder setSmokingAllowed(Boolean value);
    public abstract Builder setPetsAllowed(Boolean value);
    public abstract Builder setMusicAllowed(Boolean value);
    public abstract Builder setChattyAllowed(Boolean value);
    public abstract Builder setBaggageType(TripSettings.BaggageType value);
    public abstract TripDetailsData build();
  }
}
