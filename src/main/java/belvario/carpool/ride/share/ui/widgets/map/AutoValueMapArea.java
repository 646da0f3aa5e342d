/*
 * Immutable value holding a map centre, a viewport box and a radius, with equality, hashing and
 * text built from those three fields. MapArea.create is the way callers build one.
 */
package belvario.carpool.ride.share.ui.widgets.map;

import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;

final class AutoValueMapArea extends MapArea {

  private final GeoPoint center;
  private final BoundingBox viewPort;
  private final int radius;

  AutoValueMapArea(
      GeoPoint center,
      BoundingBox viewPort,
      int radius) {
    // A null centre or viewport fails fast here, so equals and hashCode can dereference both
    // without checks.
    if (center == null) {
      throw new NullPointerException("Null center");
    }
    this.center = center;
    if (viewPort == null) {
      throw new NullPointerException("Null viewPort");
    }
    this.viewPort = viewPort;
    this.radius = radius;
  }

  @Override
  public BoundingBox getViewPort() {
    return viewPort;
  }

  @Override
  public GeoPoint getCenter() {
    return center;
  }

  @Override
  public int getRadius() {
    return radius;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MapArea and compares through its getters rather than requiring this exact class.
    if (o instanceof MapArea) {
      MapArea that = (MapArea) o;
      return (this.center.equals(that.getCenter()))
           && (this.viewPort.equals(that.getViewPort()))
           && (this.radius == that.getRadius());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value by a fixed odd constant and XOR-ing
    // in the field's hash, so equal areas hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= center.hashCode();
    h$ *= 1000003;
    h$ ^= viewPort.hashCode();
    h$ *= 1000003;
    h$ ^= radius;
    return h$;
  }

  @Override
  public String toString() {
    return "Area{"
         + "center=" + center + ", "
         + "viewPort=" + viewPort + ", "
         + "radius=" + radius
        + "}";
  }
}
