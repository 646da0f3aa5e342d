/*
 * Builds events for the price step. Total and partial price changes share the Raise_Action and
 * Descent_Action names and are told apart by the price attribute. Partial changes also carry the
 * waypoint number.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class PriceEvents extends AnalyticsFactory {
  public PriceEvents(String position) {
    super(position);
  }

  public AnalyticsEvent nextV2() {
    return newEvent("Next_ActionV2");
  }

  public AnalyticsEvent next() {
    return newEvent("Next_Action");
  }

  public AnalyticsEvent raisePriceTotal() {
    return newBuilder("Raise_Action")
        .put("price", "total")
        .build();
  }

  public AnalyticsEvent descentPriceTotal() {
    return newBuilder("Descent_Action")
        .put("price", "total")
        .build();
  }

  /**
   * waypointNum is written as given with no range check, so raisePricePartial(2) gives price
   * "partial" and path_number "2".
   */
  public AnalyticsEvent raisePricePartial(int waypointNum) {
    return newBuilder("Raise_Action")
        .put("price", "partial")
        .put("path_number", String.valueOf(waypointNum))
        .build();
  }

  public AnalyticsEvent descentPricePartial(int waypointNum) {
    return newBuilder("Descent_Action")
        .put("price", "partial")
        .put("path_number", String.valueOf(waypointNum))
        .build();
  }
}
