/*
 * Wraps one int as a Parcelable value whose toString() prints only the number, so Count.of(3)
 * renders as "3".
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Count implements Parcelable {

  public static Count of(int count) {
    return new CountValue(count);
  }

  public abstract int value();

  @Override
  public String toString() {
    return String.valueOf(value());
  }
}
