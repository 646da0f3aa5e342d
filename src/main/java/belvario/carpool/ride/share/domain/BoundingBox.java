/*
 * Immutable, Parcelable latitude/longitude rectangle given by its north-east and south-west
 * corners, with a test for whether a point lies inside it. WORLD is a preset box whose two corners
 * are both GeoPoint.UNKNOWN_POINT.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BoundingBox implements Parcelable {

  public static final BoundingBox WORLD = BoundingBox.builder()
      .setNorthEast(GeoPoint.UNKNOWN_POINT)
      .setSouthWest(GeoPoint.UNKNOWN_POINT)
      .build();

  public static Builder builder() {
    return new ViewPortValue.Builder();
  }

  public abstract GeoPoint getNorthEast();

  public abstract GeoPoint getSouthWest();

  /**
   * Inclusive on all four edges and compares raw degrees, so a box whose south-west longitude
   * exceeds its north-east longitude contains no point.
   */
  public boolean contains(GeoPoint point) {
    double lat = point.latitude();
    double lng = point.longitude();
    return getSouthWest().latitude() <= lat && getNorthEast().latitude() >= lat
        && getSouthWest().longitude() <= lng && getNorthEast().longitude() >= lng;
  }

  public abstract static class Builder {

    public abstract Builder setNorthEast(GeoPoint northEast);

    public abstract Builder setSouthWest(GeoPoint southWest);

    public abstract BoundingBox build();
  }
}
