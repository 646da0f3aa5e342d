/*
 * Dagger factory with no dependencies, kept as one shared static instance. get returns a new
 * TripCreateFactory on every call, and it is typed Object because the raw Factory interface is
 * used.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import dagger.internal.Factory;

public final class TripCreateFactoryProvider implements Factory {

    private static final TripCreateFactoryProvider instance = new TripCreateFactoryProvider();

    public static TripCreateFactoryProvider getInstance() {
        return instance;
    }

    public TripCreateFactory createTripCreateFactory() {
        return new TripCreateFactory();
    }

    @Override
    public Object get() {
        return createTripCreateFactory();
    }
}
