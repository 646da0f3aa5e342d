/*
 * Builds analytics events for a complaint flow, under a name passed to the constructor. It makes a
 * close action, a View event tagged with the complaint's kind, and a Select_Action event that
 * carries the chosen object.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class ComplainFactory extends AnalyticsFactory {

    public ComplainFactory(String utmCampaign) {
        super(utmCampaign);
    }

    /**
     * Maps the enum to the label that gets reported, e.g. TRIP gives "ride" and COMMENT gives
     * "chat". Any constant without a case of its own gives "unknown".
     */
    private String complainTypeName(ComplainType complainType) {
        switch (complainType) {
            case PROFILE:
                return "profile";
            case TRIP:
                return "ride";
            case COMMENT:
                return "chat";
            default:
                return "unknown";
        }
    }

    @Override
    public AnalyticsEvent closeAction() {
        return newEvent("Close_Action");
    }

    public AnalyticsEvent viewComplain(ComplainType complainType) {
        return newBuilder("View")
                .put("type", complainTypeName(complainType))
                .build();
    }

    public AnalyticsEvent selectObject(String object) {
        return newBuilder("Select_Action")
                .put("object", object)
                .build();
    }
}
