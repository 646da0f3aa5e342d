/*
 * Holds one immutable fine entry with three values: a time until the trip, a percent and a
 * non-null amount. They are exposed through the LevelPrice accessors, with value equality and
 * hashing over all three.
 */
package belvario.carpool.ride.share.domain;

abstract class TripDeclineFineBase extends LevelPrice {
  private final long timeUntilTrip;
  private final int percent;
  private final Price amount;

  TripDeclineFineBase(
      long timeUntilTrip,
      int percent,
      Price amount) {
    this.timeUntilTrip = timeUntilTrip;
    this.percent = percent;
    if (amount == null) {
      throw new NullPointerException("Null amount");
    }
    this.amount = amount;
  }

  @Override
  public long getSequence() {
    return timeUntilTrip;
  }

  @Override
  public int getLevel() {
    return percent;
  }

  @Override
  public Price getPrice() {
    return amount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through its accessors, so any LevelPrice with the same sequence,
    // level and price is equal.
    if (o instanceof LevelPrice) {
      LevelPrice that = (LevelPrice) o;
      return timeUntilTrip == that.getSequence()
          && percent == that.getLevel()
          && amount.equals(that.getPrice());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long is folded into its low 32 bits after XOR with its high half, while the int percent
    // is mixed in as is.
    h ^= (timeUntilTrip >>> 32) ^ timeUntilTrip;
    h *= 1000003;
    h ^= percent;
    h *= 1000003;
    h ^= amount.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "TripDeclineFine{"
        + "timeUntilTrip=" + timeUntilTrip + ", "
        + "percent=" + percent + ", "
        + "amount=" + amount
        + "}";
  }

}
