/*
 * Builds analytics events for the social sign-in flow, labelled with a position string read from
 * resources at construction. The two outcome events carry no attributes, and the result event
 * carries two boolean attributes.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class AuthSocialEvents  extends AnalyticsFactory {

  public AuthSocialEvents(ResourceProvider resources) {
    super(resources.getString(R.string.auth_social));
  }

  public AnalyticsEvent loginOk() {
    return newEvent("LoginOk_Event");
  }

  public AnalyticsEvent loginFailed() {
    return newEvent("LoginFailed_Event");
  }

  /**
   * Booleans are written as "true"/"false" text, so result(true, false) gives new_user "true" and
   * phone_verified "false".
   */
  public AnalyticsEvent result(boolean newUser, boolean phoneVerified) {
    return newBuilder("Result_Event")
        .put("new_user", String.valueOf(newUser))
        .put("phone_verified", String.valueOf(phoneVerified))
        .build();
  }
}
