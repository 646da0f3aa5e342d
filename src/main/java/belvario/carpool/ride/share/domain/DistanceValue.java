/*
 * Immutable pair of a millisecond count and a unit string, with equality and hashing defined
 * against any Duration; the constructor rejects a null unit.
 */
package belvario.carpool.ride.share.domain;

/**
 * Auto-generated immutable class.
 */
abstract class DistanceValue extends Duration  {

  private final long milliseconds;
  private final String unit;

  DistanceValue(
      long milliseconds,
      String unit) {
    this.milliseconds = milliseconds;
    if (unit == null) {
      throw new NullPointerException("Null unit");
    }
    this.unit = unit;
  }

  @Override public long milliseconds() {
    return milliseconds;
  }

  @Override public String unit() {
    return unit;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal only when milliseconds() match and the unit() strings are equal, so the same count
    // with a different unit is unequal.
    if (o instanceof Duration) {
      Duration that = (Duration) o;
      return (this.milliseconds == that.milliseconds())
           && (this.unit.equals(that.unit()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((milliseconds >>> 32) ^ milliseconds);
    h *= 1000003;
    h ^= unit.hashCode();
    return h;
  }

}
