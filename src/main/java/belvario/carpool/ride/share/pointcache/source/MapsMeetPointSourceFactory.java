/*
 * A Dagger-style factory that builds a new MapsMeetPointSource on each get call from a
 * CompanySearchClient taken from the provider; create is a static shortcut for the constructor.
 */
package belvario.carpool.ride.share.pointcache.source;

import belvario.carpool.ride.share.network.search.CompanySearchClient;

public final class MapsMeetPointSourceFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<CompanySearchClient> mapsServiceProvider;

    public MapsMeetPointSourceFactory(javax.inject.Provider<CompanySearchClient> mapsServiceProvider) {
        this.mapsServiceProvider = mapsServiceProvider;
    }

    @Override
    public MapsMeetPointSource get() {
        return createSource();
    }

    public static MapsMeetPointSourceFactory create(javax.inject.Provider<CompanySearchClient> mapsServiceProvider) {
        return new MapsMeetPointSourceFactory(mapsServiceProvider);
    }

    /**
     * The provider is called on every creation, so its scope decides whether sources share one
     * client.
     */
    public MapsMeetPointSource createSource() {
        return new MapsMeetPointSource(mapsServiceProvider.get());
    }
}
