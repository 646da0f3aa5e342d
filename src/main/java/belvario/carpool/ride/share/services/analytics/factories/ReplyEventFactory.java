/*
 * Emits a Reply_Action event whose response parameter is yes for a positive answer and no
 * otherwise, under the caller's base name.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class ReplyEventFactory extends AnalyticsFactory {
    public ReplyEventFactory(final String baseName) {
        super(baseName);
    }

    public AnalyticsEvent replyAction(final boolean positive) {
        return newBuilder("Reply_Action")
                .put("response", positive ? "yes" : "no")
                .build();
    }
}
