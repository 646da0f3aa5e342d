/*
 * Immutable, Parcelable booking snapshot of a trip id, status, passenger count and TripOptions,
 * made through a builder that starts from preset values. DEFAULT is an instance built from those
 * presets.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BookingState implements Parcelable {

  /**
   * Built from builder() with nothing changed, so it has id 0, status NONE, zero passengers and
   * TripOptions.DEFAULT.
   */
  public static final BookingState DEFAULT = builder().build();

  public static Builder builder() {
    return new TripRelationBase.Builder()
        .setId(0)
        .setStatus(TripRequest.Status.NONE)
        .setPassengerCount(0)
        .setOptions(TripOptions.DEFAULT);
  }

  public abstract long getId();
  public abstract TripOptions getOptions();
  public abstract TripRequest.Status getStatus();
  public abstract int getPassengerCount();

  public abstract static class Builder {
    public abstract Builder setId(long tripId);
    public abstract Builder setOptions(TripOptions options);
    public abstract Builder setStatus(TripRequest.Status state);
    public abstract Builder setPassengerCount(int count);
    public abstract BookingState build();
  }
}
