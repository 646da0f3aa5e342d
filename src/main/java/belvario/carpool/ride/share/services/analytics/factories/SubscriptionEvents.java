/*
 * Emits subscription-screen events under the given base name. Parameterless actions go through
 * newEvent; parameterised ones go through newBuilder, with booleans written as true/false text and
 * counts as decimal text.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class SubscriptionEvents extends AnalyticsFactory {
    public SubscriptionEvents(String baseName) {
        super(baseName);
    }

    /**
     * The subscribe and unsubscribe overflow checks share the OverflowCheck_Action name and differ
     * only in the what value.
     */
    private AnalyticsEvent overflowCheckAction(String subscrType) {
        return newBuilder("OverflowCheck_Action").put("what", subscrType).build();
    }

    public AnalyticsEvent suggestionsLoadedEvent(boolean isEmpty, boolean hasSuggestEarlier,
                                                 boolean hasSuggestLater, boolean hasSubscr) {
        // The parameter map has no order, so the order of these puts does not affect the event.
        return newBuilder("DataLoaded_Event")
                .put("is_empty", isEmpty ? "true" : "false")
                .put("suggestion_later", hasSuggestLater ? "true" : "false")
                .put("suggestion_earlier", hasSuggestEarlier ? "true" : "false")
                .put("subscribed", hasSubscr ? "true" : "false")
                .build();
    }

    public AnalyticsEvent geoPermEvent() {
        return newEvent("GeoPerm_Event");
    }

    public AnalyticsEvent geoPermOkAction() {
        return newEvent("GeoPermOk_Action");
    }

    public AnalyticsEvent suggestionLaterAction() {
        return newEvent("Suggestion_Later_Action");
    }

    public AnalyticsEvent suggestionEarlierAction() {
        return newEvent("Suggestion_Earlier_Action");
    }

    public AnalyticsEvent subscribeAction() {
        return newEvent("Subscribe_Action");
    }

    public AnalyticsEvent unsubscribeAction() {
        return newEvent("Unsubscribe_Action");
    }

    public AnalyticsEvent subscribeOverflowAction() {
        return overflowCheckAction("subscribe");
    }

    public AnalyticsEvent unsubscribeOverflowAction() {
        return overflowCheckAction("unsubscribe");
    }

    public AnalyticsEvent overflowAction() {
        return newEvent("Overflow_Action");
    }

    public AnalyticsEvent closeWithResultCountAction(int tripResultsCount) {
        // Counts up to 50 pass through as numbers and larger ones collapse to many: 50 gives "50"
        // and 51 gives "many". Zero and negative counts are kept as they are.
        String resultCount = tripResultsCount <= 50 ? String.valueOf(tripResultsCount) : "many";
        return newBuilder("Close_Action").put("result_count", resultCount).build();
    }

    /**
     * Unlike closeWithResultCountAction, this count is not capped, so 120 is sent as "120".
     */
    public AnalyticsEvent backWithViewedTripsAction(int tripResultsCount) {
        return newBuilder("Back_Action")
                .put("viewed_trips_count", String.valueOf(tripResultsCount)).build();
    }

    public AnalyticsEvent tripAction(int tripNum, boolean isSubscribed) {
        // String.valueOf on a boolean yields true or false, matching the text used elsewhere.
        return newBuilder("Trip_Action")
                .put("number", String.valueOf(tripNum))
                .put("is_full", String.valueOf(isSubscribed)).build();
    }
}
