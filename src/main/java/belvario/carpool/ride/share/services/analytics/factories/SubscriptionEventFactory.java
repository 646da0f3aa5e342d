/*
 * Contract for reporting the outcome of a subscription attempt as one analytics event.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public interface SubscriptionEventFactory {
    AnalyticsEvent subscribedEvent(boolean isSuccessful);
}
