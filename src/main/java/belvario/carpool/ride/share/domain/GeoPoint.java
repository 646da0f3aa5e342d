/*
 * Parcelable latitude/longitude pair created through of(), with one shared placeholder point.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GeoPoint implements Parcelable {

  /**
   * Built once at class load with both coordinates at -1 and used as the unknown-position value.
   */
  public static final GeoPoint UNKNOWN_POINT = GeoPoint.of(-1, -1);

  public static GeoPoint of(double latitude, double longitude) {
    return new Coordinates(latitude, longitude);
  }

  public abstract double latitude();

  public abstract double longitude();
}
