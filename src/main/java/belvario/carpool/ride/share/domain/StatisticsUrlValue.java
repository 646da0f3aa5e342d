/*
 * Immutable pair of non-null strings acked and opened, exposed as a NamePair through getFirstName
 * and getLastName respectively. Equality, hashing and printing all use both.
 */
package belvario.carpool.ride.share.domain;

abstract class StatisticsUrlValue extends NamePair {
  StatisticsUrlValue(String acked, String opened) {
    if (acked == null) {
      throw new NullPointerException("Null acked");
    }
    this.acked = acked;
    if (opened == null) {
      throw new NullPointerException("Null opened");
    }
    this.opened = opened;
  }
  
  private final String acked;

  @Override
  public String getFirstName() {
    return acked;
  }

  private final String opened;

  @Override
  public String getLastName() {
    return opened;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Order matters: acked is compared only with getFirstName and opened only with getLastName, so
    // a swapped pair is not equal.
    if (o instanceof NamePair) {
      NamePair that = (NamePair) o;
      return (this.acked.equals(that.getFirstName()))
           && (this.opened.equals(that.getLastName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Because a multiply by 1000003 sits between the two fields, a pair and its swap generally
    // hash differently.
    h ^= acked.hashCode();
    h *= 1000003;
    h ^= opened.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "StatisticsUrl{"
         + "acked=" + acked + ", "
         + "opened=" + opened
        + "}";
  }
}
