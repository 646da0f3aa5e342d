/*
 * Emits the two parameterless card events, AttachCard_Action and DetachCrd_Action, each prefixed
 * with the base name passed in.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class CardEvents extends AnalyticsFactory {

    public CardEvents(String baseName) {
        super(baseName);
    }

    public AnalyticsEvent attachCardAction() {
        return newEvent("AttachCard_Action");
    }

    public AnalyticsEvent detachCardAction() {
        return newEvent("DetachCrd_Action");
    }
}
