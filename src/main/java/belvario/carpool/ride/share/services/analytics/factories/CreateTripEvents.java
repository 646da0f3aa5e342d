/*
 * Builds attribute-free events for the trip creation step by name through the inherited newEvent,
 * under a position supplied by the caller.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class CreateTripEvents extends AnalyticsFactory {
  public CreateTripEvents(String position) {
    super(position);
  }

  /**
   * Kept apart from next() only by its name: "Next_ActionV2" versus "Next_Action".
   */
  public AnalyticsEvent nextV2() {
    return newEvent("Next_ActionV2");
  }

  public AnalyticsEvent next() {
    return newEvent("Next_Action");
  }

  public AnalyticsEvent newCar() {
    return newEvent("NewCar_Action");
  }
}
