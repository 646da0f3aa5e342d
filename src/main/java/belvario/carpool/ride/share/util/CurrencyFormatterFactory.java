/*
 * Singleton Dagger factory for CurrencyFormatter; the factory is shared, but each get call builds
 * a new CurrencyFormatter with no caching.
 */
package belvario.carpool.ride.share.util;

import dagger.internal.Factory;

public final class CurrencyFormatterFactory implements Factory {

    private static final CurrencyFormatterFactory INSTANCE = new CurrencyFormatterFactory();

    public static CurrencyFormatterFactory getInstance() {
        return INSTANCE;
    }

    public CurrencyFormatter newCurrencyFormatter() {
        return new CurrencyFormatter();
    }

    @Override
    public Object get() {
        return newCurrencyFormatter();
    }

}
