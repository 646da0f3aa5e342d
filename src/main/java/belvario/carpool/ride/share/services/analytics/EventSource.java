/*
 * Converts a typed payload into an AnalyticsEvent for logging.
 */
package belvario.carpool.ride.share.services.analytics;

public interface EventSource<T extends EventPayload> {

    AnalyticsEvent toEvent(T payload);
}
