/*
 * Wraps a non-null list of LevelPrice entries and exposes it as the RouteStops list; equality,
 * hashing and the string form all delegate to that list.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

abstract class TripDeclineFinesBase extends RouteStops {
  private final List<LevelPrice> passengerFines;

  TripDeclineFinesBase(
      List<LevelPrice> passengerFines) {
    if (passengerFines == null) {
      throw new NullPointerException("Null passengerFines");
    }
    // The list is stored as given, so if the caller's list is mutable, later changes to it show
    // through getStops and change equals and hashCode results.
    this.passengerFines = passengerFines;
  }

  @Override
  public List<LevelPrice> getStops() {
    return passengerFines;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RouteStops) {
      RouteStops that = (RouteStops) o;
      return passengerFines.equals(that.getStops());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= passengerFines.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "TripDeclineFines{"
        + "passengerFines=" + passengerFines
        + "}";
  }

}
