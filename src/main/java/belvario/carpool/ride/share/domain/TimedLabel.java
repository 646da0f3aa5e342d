/*
 * Immutable pairing of a long timestamp with a string label, built by of() as the concrete
 * BookingResponse.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimedLabel {

  public static TimedLabel of(long timestamp, String label) {
    return new BookingResponse(timestamp, label);
  }

  public abstract long timestamp();

  public abstract String label();
}
