/*
 * A named analytics event with string parameters, as handed to trackers.
 */
package belvario.carpool.ride.share.services.analytics;

import java.util.Map;

public interface AnalyticsEvent {

    String getName();

    Map<String, String> getParams();
}
