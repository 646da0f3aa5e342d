/*
 * Dagger factory with no dependencies, kept as one shared static instance. Each get call still
 * creates a fresh BookingResultFactory, so the promo-code and type state of one factory is not
 * seen by another.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import dagger.internal.Factory;

public final class BookingResultFactoryProvider implements Factory {

    private static final BookingResultFactoryProvider instance = new BookingResultFactoryProvider();

    public static BookingResultFactoryProvider getInstance() {
        return instance;
    }

    public BookingResultFactory createBookingFactory() {
        return new BookingResultFactory();
    }

    @Override
    public Object get() {
        return createBookingFactory();
    }
}
