/*
 * Builds events for the profile editing screen under a caller-supplied position. The view and save
 * events record whether the form was prefilled, and the close event records a type chosen by the
 * caller.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class ProfileEditEvents extends AnalyticsFactory {

  public ProfileEditEvents(String position) {
    super(position);
  }

  public AnalyticsEvent saveOk() {
    return newEvent("SaveOk_Event");
  }

  public AnalyticsEvent view(boolean prefilled) {
    return newBuilder("View")
        .put("prefilled", prefilled ? "true" : "false")
        .build();
  }

  public AnalyticsEvent saveAction(boolean prefilled) {
    return newBuilder("Save_Action")
        .put("prefilled", prefilled ? "true" : "false")
        .build();
  }

  /**
   * closeType is passed through unchecked, so callers decide which values appear.
   */
  public AnalyticsEvent closeAction(String closeType) {
    return newBuilder("Close_Action")
        .put("type", closeType)
        .build();
  }
}
