/*
 * Builds events for a question screen: clicks on individual answers, sending, a successful send,
 * photo viewing and a view event. It holds no state beyond the base name.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class QuestionEventFactory extends AnalyticsFactory {
    public QuestionEventFactory(final String baseName) {
        super(baseName);
    }

    /**
     * number is zero-based, so number 0 is reported as num "1"; value goes out unchanged as state.
     */
    public AnalyticsEvent clickAction(final int number, final String value) {
        return newBuilder("Click_Action")
                .put("num", String.valueOf(number + 1))
                .put("state", value)
                .build();
    }

    public AnalyticsEvent sendAction() {
        return newEvent("Send_Action");
    }

    public AnalyticsEvent sendOkEvent() {
        return newBuilder("SendOk_Event")
                .put("type", "single")
                .build();
    }

    public AnalyticsEvent showPhotoAction() {
        return newEvent("ShowPhoto_Action");
    }

    /**
     * Unlike clickAction, num is recorded without adding one.
     */
    public AnalyticsEvent viewAction(final int num) {
        return newBuilder("View")
                .put("quest_num", String.valueOf(num))
                .build();
    }
}
