/*
 * Dagger factory kept as one shared instance; each get builds a new FlurryEventsLogger, which
 * needs no dependencies.
 */
package belvario.carpool.ride.share.services.analytics.loggers;

public final class FlurryLoggerFactory implements dagger.internal.Factory {
    private static final FlurryLoggerFactory INSTANCE = new FlurryLoggerFactory();

    public static FlurryLoggerFactory getInstance() {
        return INSTANCE;
    }

    public FlurryEventsLogger create() {
        return new FlurryEventsLogger();
    }

    @Override
    public Object get() {
        return create();
    }
}
