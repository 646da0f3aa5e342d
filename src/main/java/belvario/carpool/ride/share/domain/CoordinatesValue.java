/*
 * Immutable latitude/longitude pair with equality, hashing and text form defined against any
 * GeoPoint.
 */
package belvario.carpool.ride.share.domain;

/**
 * Auto-generated immutable class.
 */
abstract class CoordinatesValue extends GeoPoint  {

  private final double latitude;
  private final double longitude;

  CoordinatesValue(
      double latitude,
      double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override public double latitude() {
    return latitude;
  }

  @Override public double longitude() {
    return longitude;
  }

  /**
   * Compares bit patterns from doubleToLongBits rather than using ==, so NaN equals NaN and 0.0
   * differs from -0.0, which keeps equals consistent with hashCode.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeoPoint) {
      GeoPoint that = (GeoPoint) o;
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  /**
   * Each double's 64-bit pattern is folded to an int by XORing its upper and lower halves, then
   * mixed in with the 1000003 multiplier.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    return h;
  }

  @Override public String toString() {
    return "Coordinates{"
         + "latitude=" + latitude + ", "
         + "longitude=" + longitude
        + "}";
  }
}
