/*
 * Immutable search criteria of an area plus lists of pickup and drop-off points, made through a
 * builder.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue public abstract class SearchFilter {

  /**
   * Presets empty point lists and the BoundingBox.WORLD area, so build() succeeds even when a
   * caller sets none of the three.
   */
  public static Builder builder() {
    return new TripRoute.Builder()
        .setPickupPoints(Collections.<GeoPoint>emptyList())
        .setDropoffPoints(Collections.<GeoPoint>emptyList())
        .setArea(BoundingBox.WORLD);
  }

  public abstract BoundingBox getArea();

  public abstract List<GeoPoint> getDropoffPoints();

  public abstract List<GeoPoint> getPickupPoints();

  public abstract static class Builder {
    public abstract Builder setPickupPoints(List<GeoPoint> points);
    public abstract Builder setDropoffPoints(List<GeoPoint> points);
    public abstract Builder setArea(BoundingBox bounds);
    public abstract SearchFilter build();
  }
}
