/*
 * Forwards each analytics event, with the authorized flag added, to the library under
 * com.appsflyer using the context given at construction; user properties are ignored.
 */
package belvario.carpool.ride.share.services.analytics.loggers;

import android.content.Context;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerEventsLogger extends BaseEventsLogger {

    private final Context context;

    public AppsFlyerEventsLogger(final Context context) {
        this.context = context;
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        // The flag is put into the map returned by getParams, and a new HashMap built from that
        // map is passed on.
        Map<String, String> params = event.getParams();
        params.put("authorized", getAuthorizedFlag());
        com.appsflyer.f.aQP().a(context, event.getName(), new HashMap<>(params));
    }

    @Override
    public void setUserProperty(String key, String value) {
        // not implemented
    }
}
