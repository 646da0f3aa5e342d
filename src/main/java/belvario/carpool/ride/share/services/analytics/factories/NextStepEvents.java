/*
 * Builds attribute-free events for a step where the user picks automatic or manual, plus a next
 * event, all under the caller's position string.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class NextStepEvents extends AnalyticsFactory {

  public NextStepEvents(String position) {
    super(position);
  }

  public AnalyticsEvent nextV2() {
    return newEvent("Next_ActionV2");
  }

  public AnalyticsEvent auto() {
    return newEvent("Auto_Action");
  }

  public AnalyticsEvent manual() {
    return newEvent("Manual_Action");
  }
}
