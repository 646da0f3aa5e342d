/*
 * Parcelable holder of two ReadStatus values in a fixed first/second order, built by of() as the
 * concrete Route.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EndpointPair implements Parcelable {

  public static EndpointPair of(ReadStatus first,
                                ReadStatus second) {
    return new Route(first, second);
  }

  public abstract ReadStatus first();

  public abstract ReadStatus second();

}
