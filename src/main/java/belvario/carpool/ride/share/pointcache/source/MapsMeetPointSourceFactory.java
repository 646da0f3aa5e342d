package belvario.carpool.ride.share.pointcache.source;

import belvario.carpool.ride.share.network.search.CompanySearchClient;

public final class MapsMeetPointSourceFactory implements a.a.c {

    private final javax.a.a_2<CompanySearchClient> mapsServiceProvider;

    public MapsMeetPointSourceFactory(javax.a.a_2<CompanySearchClient> mapsServiceProvider) {
        this.mapsServiceProvider = mapsServiceProvider;
    }

    @Override
    public MapsMeetPointSource get() {
        return createSource();
    }

    public static MapsMeetPointSourceFactory create(javax.a.a_2<CompanySearchClient> mapsServiceProvider) {
        return new MapsMeetPointSourceFactory(mapsServiceProvider);
    }

    /**
     * mapsServiceProvider is asked on every call, so each source gets its client at creation time.
     * The factory holds only the provider.
     */
    public MapsMeetPointSource createSource() {
        return new MapsMeetPointSource(mapsServiceProvider.get());
    }
}
