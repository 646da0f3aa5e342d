/*
 * Builds click events for the settings screen, labelled with a position read from resources. All
 * six events share the name Click_Action and differ only in their type attribute, so one event
 * name covers every settings entry.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class SettingsEvents extends AnalyticsFactory {
  /**
   * The resource string is read once here, so every event built later by this instance uses that
   * value.
   */
  public SettingsEvents(ResourceProvider resources) {
    super(resources.getString(R.string.settings));
  }

  public AnalyticsEvent clickEditProfile() {
    return newBuilder("Click_Action")
        .put("type", "edit_profile")
        .build();
  }

  public AnalyticsEvent clickWriteToDev() {
    return newBuilder("Click_Action")
        .put("type", "write_to_dev")
        .build();
  }

  public AnalyticsEvent clickRouteSubscr() {
    return newBuilder("Click_Action")
        .put("type", "route_subscr")
        .build();
  }

  public AnalyticsEvent clickAbout() {
    return newBuilder("Click_Action")
        .put("type", "about")
        .build();
  }

  public AnalyticsEvent clickSignOut() {
    return newBuilder("Click_Action")
        .put("type", "sign_out")
        .build();
  }

  public AnalyticsEvent clickPromocodes() {
    return newBuilder("Click_Action")
        .put("type", "promocodes")
        .build();
  }
}
