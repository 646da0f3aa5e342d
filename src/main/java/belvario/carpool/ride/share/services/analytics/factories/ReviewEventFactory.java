/*
 * Builds review submission events under the fixed base name Review, attaching a rating that
 * callers store beforehand with setRating.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class ReviewEventFactory extends AnalyticsFactory {

    /**
     * Starts at 0 and stays 0 until setRating is called.
     */
    private int rating;

    public ReviewEventFactory() {
        super("Review");
    }

    private void reset() {
        rating = 0;
    }

    private void addRating(final EventBuilder builder) {
        builder.put("rating", String.valueOf(rating));
    }

    public AnalyticsEvent okEvent() {
        final EventBuilder builder = newBuilder("Ok_Event");
        addRating(builder);
        // Runs after the rating has been copied into the builder, so the success event keeps it
        // while later events start from 0. failEvent does not reset, so a following event reuses
        // the same rating.
        reset();
        return builder.build();
    }

    public AnalyticsEvent failEvent() {
        final EventBuilder builder = newBuilder("Fail_Event");
        addRating(builder);
        return builder.build();
    }

    public void setRating(final int rating) {
        this.rating = rating;
    }
}
