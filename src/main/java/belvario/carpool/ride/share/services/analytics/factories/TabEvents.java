/*
 * Builds the single tab-bar event for opening the user's own profile, labelled with a position
 * string read from resources at construction.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class TabEvents extends AnalyticsFactory {

  public TabEvents(ResourceProvider resources) {
    super(resources.getString(R.string.tab));
  }

  public AnalyticsEvent myProfile() {
    return newEvent("MyProfile_Action");
  }
}
