/*
 * Singleton Dagger factory whose get builds a fresh DateFormatter on every call; nothing is cached
 * beyond the factory instance itself.
 */
package belvario.carpool.ride.share.util;

import dagger.internal.Factory;

public final class DateFormatterFactory implements Factory {
    private static final DateFormatterFactory INSTANCE = new DateFormatterFactory();

    public static DateFormatterFactory getInstance() {
        return INSTANCE;
    }

    public DateFormatter newDateFormatter() {
        return new DateFormatter();
    }

    @Override
    public Object get() {
        return newDateFormatter();
    }

}
