/*
 * Builds analytics events for a report flow, under a name passed to the constructor. It makes a
 * close action, a view of the reported object, and an ok action and a success event, both of which
 * carry the reason id and a shortened reason.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class ReportFactory extends AnalyticsFactory {

    public ReportFactory(String utmCampaign) {
        super(utmCampaign);
    }

    /**
     * Reasons of up to 10 characters pass through unchanged, and longer ones become "long". For
     * example, "spam" stays as it is, while an 11-character reason is sent as "long".
     */
    private String truncateReason(String reason) {
        return reason.length() <= 10 ? reason : "long";
    }

    @Override
    public AnalyticsEvent closeAction() {
        return newEvent("Close_Action");
    }

    public AnalyticsEvent viewObject(String object) {
        return newBuilder("View")
                .put("object", object)
                .build();
    }

    public AnalyticsEvent reasonOkAction(String id, String reason) {
        return newBuilder("Ok_Action")
                .put("reason_id", id)
                .put("reason", truncateReason(reason))
                .build();
    }

    public AnalyticsEvent reportOkEvent(String id, String reason) {
        return newBuilder("ReportOk_Event")
                .put("reason_id", id)
                .put("reason", truncateReason(reason))
                .build();
    }
}
