/*
 * Emits confirm, remove and counted-view events under the given base name.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class ConfirmRemoveEvents extends AnalyticsFactory {

    public ConfirmRemoveEvents(String baseName) {
        super(baseName);
    }

    public AnalyticsEvent confirmAction() {
        // A builder with no puts yields the same parameterless record that newEvent would.
        return newBuilder("Confirm_Action").build();
    }

    public AnalyticsEvent removeAction(boolean hasDate) {
        return newBuilder("Remove_Action")
                .put("with_date", hasDate ? "true" : "false")
                .build();
    }

    /**
     * The count goes in as decimal text under the key count; for example, 3 becomes "3".
     */
    public AnalyticsEvent viewCountAction(int count) {
        return newBuilder("View")
                .put("count", String.valueOf(count))
                .build();
    }
}
