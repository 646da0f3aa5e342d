/*
 * Mutable holder of an origin and a destination TripRecord. Neither is checked for null, and only
 * the origin can be replaced after construction.
 */
package belvario.carpool.ride.share.domain;

public class RoutePair {

  private TripRecord origin;
  private TripRecord destination;

  public RoutePair(TripRecord origin, TripRecord destination) {
    this.origin = origin;
    this.destination = destination;
  }

  public TripRecord getOrigin() {
    return origin;
  }

  public TripRecord getDestination() {
    return destination;
  }

  public void setOrigin(TripRecord origin) {
    this.origin = origin;
  }
}
