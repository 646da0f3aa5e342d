/*
 * Declares one method, emptyAction, for any type that supplies a default analytics event.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public interface ActionSupplier {
    AnalyticsEvent emptyAction();
}
