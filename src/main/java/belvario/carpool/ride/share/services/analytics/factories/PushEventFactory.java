/*
 * Builds analytics events for push notifications, under a base name from the push_analytics string
 * resource. Each event carries the notification type in lower case, and reactAction also maps the
 * user's chosen push action to a short label.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.EventPushAction;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class PushEventFactory extends AnalyticsFactory {
    public PushEventFactory(ResourceProvider provider) {
        super(provider.getString(R.string.push_analytics));
    }

    /**
     * ACCEPT, DECLINE, CALL and ADD_REVIEW map to accept, reject, call and add_review; any other
     * constant gives none. A null action throws in the switch.
     */
    private String actionName(final EventPushAction action) {
        switch (action) {
            case ACCEPT:
                return "accept";
            case DECLINE:
                return "reject";
            case CALL:
                return "call";
            case ADD_REVIEW:
                return "add_review";
            default:
                return "none";
        }
    }
    public AnalyticsEvent reactAction(final String type, final EventPushAction action) {
        // toLowerCase without a Locale uses the device default; a null type throws here and in the
        // other two methods.
        return newBuilder("React_Action")
                .put("type", type.toLowerCase())
                .put("action_type", actionName(action))
                .build();
    }
    public AnalyticsEvent receivedEvent(final String type) {
        return newBuilder("Received_Event")
                .put("type", type.toLowerCase())
                .build();
    }
    public AnalyticsEvent tapAction(final String type) {
        return newBuilder("Tap_Action")
                .put("type", type.toLowerCase())
                .build();
    }
}
