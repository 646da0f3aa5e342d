/*
 * Immutable pair of a needReturnTrip flag and a long date, exposed as a ToggleSetting. isEnabled
 * returns the flag and getDurationMs returns date unchanged. Neither field is a reference, so the
 * constructor does no checks, and any long, including zero or negative, is kept as given.
 */
package belvario.carpool.ride.share.domain;

abstract class ReturnTripConfigValue extends ToggleSetting {
  ReturnTripConfigValue(boolean needReturnTrip, long date) {
    this.needReturnTrip = needReturnTrip;
    this.date = date;
  }
  
  private final boolean needReturnTrip;
  private final long date;

  @Override
  public long getDurationMs() {
    return date;
  }

  @Override
  public boolean isEnabled() {
    return needReturnTrip;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through isEnabled and getDurationMs, so any ToggleSetting with the same flag
    // and value matches.
    if (o instanceof ToggleSetting) {
      ToggleSetting that = (ToggleSetting) o;
      return (this.needReturnTrip == that.isEnabled())
           && (this.date == that.getDurationMs());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= needReturnTrip ? 1231 : 1237;
    h *= 1000003;
    // For date 0 this step XORs in 0, leaving the flag as the only input to the hash.
    h ^= (int) ((date >>> 32) ^ date);
    return h;
  }

  @Override
  public String toString() {
    return "ReturnTripConfig{"
         + "needReturnTrip=" + needReturnTrip + ", "
         + "date=" + date
        + "}";
  }
}
