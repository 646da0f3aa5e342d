package belvario.carpool.ride.share.plate.repository.cache;

import a.a.c;

/**
 * Each get returns a new, empty cache; only the factory itself is shared.
 */
public final class PlateCacheFactory implements c
{
    private static final PlateCacheFactory instance = new PlateCacheFactory();

    @Override
    public PlateCache get()
    {
        return new PlateCache();
    }

    public static PlateCacheFactory getInstance()
    {
        return instance;
    }

}
