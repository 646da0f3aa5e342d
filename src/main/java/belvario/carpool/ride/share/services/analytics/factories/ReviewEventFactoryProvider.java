/*
 * Stateless Dagger Factory held as a single shared instance; each get() still builds a new
 * ReviewEventFactory, so one factory's rating state is never shared with another.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import dagger.internal.Factory;

public final class ReviewEventFactoryProvider implements Factory<ReviewEventFactory> {
    private static final ReviewEventFactoryProvider INSTANCE = new ReviewEventFactoryProvider();

    public static ReviewEventFactoryProvider getInstance() {
        return INSTANCE;
    }

    public ReviewEventFactory createReviewEventFactory() {
        return new ReviewEventFactory();
    }

    @Override
    public ReviewEventFactory get() {
        return createReviewEventFactory();
    }
}
