/*
 * Supplies the ActionSupplier event. The constructor passes a blank base name, so event names are
 * the suffixes as given.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class DefaultActionEvents extends AnalyticsFactory implements ActionSupplier {
    DefaultActionEvents() {
        super("");
    }

    @Override
    public AnalyticsEvent emptyAction() {
        return newEvent("");
    }
}
