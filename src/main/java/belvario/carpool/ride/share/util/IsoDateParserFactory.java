/*
 * Singleton Dagger factory; the factory instance is shared, yet each get returns a newly built
 * IsoDateParser with its own DateFormatter.
 */
package belvario.carpool.ride.share.util;

import dagger.internal.Factory;

public final class IsoDateParserFactory implements Factory {

    private static final IsoDateParserFactory INSTANCE = new IsoDateParserFactory();

    public static IsoDateParserFactory getInstance() {
        return INSTANCE;
    }

    public IsoDateParser newIsoDateParser() {
        return new IsoDateParser();
    }

    @Override
    public Object get() {
        return newIsoDateParser();
    }

}
