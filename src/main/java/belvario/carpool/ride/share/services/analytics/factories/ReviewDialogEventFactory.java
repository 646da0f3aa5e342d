/*
 * Builds events for the review dialog: its opening, the add-review tap and its closing. The view
 * and close events carry the same two parameters: the review type's enum name, lowercased with
 * Locale.ROOT, and whether the user may send a review, as the text true or false.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

import java.util.Locale;

public class ReviewDialogEventFactory extends AnalyticsFactory {
    public ReviewDialogEventFactory(final String baseName) {
        super(baseName);
    }

    /**
     * reviewType must be non-null, since name() is called on it.
     */
    public AnalyticsEvent viewAction(final Review.Type reviewType, final boolean canSendReview) {
        return newBuilder("View")
                .put("type", reviewType.name().toLowerCase(Locale.ROOT))
                .put("can_i_send_review", String.valueOf(canSendReview))
                .build();
    }

    public AnalyticsEvent addReviewAction() {
        return newEvent("AddReview_Action");
    }

    public AnalyticsEvent closeAction(final Review.Type reviewType, final boolean canSendReview) {
        return newBuilder("Close_Action")
                .put("type", reviewType.name().toLowerCase(Locale.ROOT))
                .put("can_i_send_review", String.valueOf(canSendReview))
                .build();
    }
}
