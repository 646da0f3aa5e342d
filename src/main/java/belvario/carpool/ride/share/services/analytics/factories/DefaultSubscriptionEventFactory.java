/*
 * Implements SubscriptionEventFactory by emitting one Subscribed_Event whose result parameter is
 * ok on success and fail on failure, built the same way for both outcomes.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class DefaultSubscriptionEventFactory extends AnalyticsFactory implements SubscriptionEventFactory {
    public DefaultSubscriptionEventFactory() {
        super("");
    }

    @Override
    public AnalyticsEvent subscribedEvent(boolean isSuccessful) {
        return newBuilder("Subscribed_Event")
                .put("result", isSuccessful ? "ok" : "fail")
                .build();
    }
}
