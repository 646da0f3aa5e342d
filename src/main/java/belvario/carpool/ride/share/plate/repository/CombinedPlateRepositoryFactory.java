/*
 * Dagger-style factory that builds a CombinedPlateRepository from providers of its network source
 * and its cache.
 */
package belvario.carpool.ride.share.plate.repository;

import dagger.internal.Factory;

import belvario.carpool.ride.share.plate.repository.cache.PlateCache;
import belvario.carpool.ride.share.plate.repository.network.NetworkPlateSource;

import javax.inject.Provider;

public final class CombinedPlateRepositoryFactory implements Factory
{

    private final Provider<NetworkPlateSource> networkSourceProvider;
    private final Provider<PlateCache> cacheProvider;

    public CombinedPlateRepositoryFactory(Provider<NetworkPlateSource> networkSourceProvider, Provider<PlateCache> cacheProvider)
    {
        this.networkSourceProvider = networkSourceProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Asks both providers for instances on each call and returns a new repository every time.
     * Whether repositories share one cache depends on what cacheProvider returns.
     */
    @Override
    public CombinedPlateRepository get()
    {
        return new CombinedPlateRepository(
                networkSourceProvider.get(), cacheProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same two providers.
     */
    public static CombinedPlateRepositoryFactory create(Provider<NetworkPlateSource> networkSourceProvider, Provider<PlateCache> cacheProvider)
    {
        return new CombinedPlateRepositoryFactory(networkSourceProvider, cacheProvider);
    }
}
