/*
 * Factory whose single shared instance creates a new, empty PlateCache on every get call.
 */
package belvario.carpool.ride.share.plate.repository.cache;

import dagger.internal.Factory;

public final class PlateCacheFactory implements Factory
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
