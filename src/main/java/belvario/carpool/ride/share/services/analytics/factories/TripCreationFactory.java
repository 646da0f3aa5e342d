/*
 * Builds parameterless analytics events for trip creation, under a screen name the caller gives.
 * It makes next, save, skip and photo actions, plus creation ok and creation failed events. Save
 * has two event names, Save_Action and Save_ActionV2, while next and skip exist only under V2
 * names, so each variant is reported under its own event name.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class TripCreationFactory extends AnalyticsFactory {
    public TripCreationFactory(String screenName) {
        super(screenName);
    }

    public AnalyticsEvent nextActionV2() {
        return newEvent("Next_ActionV2");
    }

    public AnalyticsEvent saveAction() {
        return newEvent("Save_Action");
    }

    public AnalyticsEvent saveActionV2() {
        return newEvent("Save_ActionV2");
    }

    public AnalyticsEvent creationOkEvent() {
        return newEvent("CreationOk_Event");
    }

    public AnalyticsEvent creationFailedEvent() {
        return newEvent("CreationFailed_Event");
    }

    public AnalyticsEvent photoAction() {
        return newEvent("Photo_Action");
    }

    public AnalyticsEvent skipActionV2() {
        return newEvent("Skip_ActionV2");
    }
}
