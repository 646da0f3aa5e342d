/*
 * A source of string key-value data that an EventSource reads to build an event.
 */
package belvario.carpool.ride.share.services.analytics;

import java.util.Map;

public interface EventPayload {

    Map<String, String> getPayload();
}
