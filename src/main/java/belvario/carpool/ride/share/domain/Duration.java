/*
 * Parcelable span of milliseconds paired with a unit label, combined through plus() and rendered
 * by toString() as "~ <millis> <unit>".
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Duration implements Parcelable {

  public static Duration of(long milliSeconds, String label) {
    return new IdName(milliSeconds, label);
  }

  public abstract long milliseconds();

  public abstract String unit();

  /**
   * Adds the two millisecond totals and keeps the argument's unit, not this one's: 1000 "s" plus
   * 500 "ms" gives 1500 "ms".
   */
  public Duration plus(Duration duration) {
    long milliseconds = milliseconds() + duration.milliseconds();
    return Duration.of(milliseconds, duration.unit());
  }

  @Override
  public String toString() {
    return "~ " + milliseconds() + " " + unit();
  }
}
