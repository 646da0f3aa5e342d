/*
 * Dagger factory that builds a BizMeetPointSource from three providers. create only wraps the
 * constructor. Each get call asks every provider for a value and returns a new instance, so this
 * class never hands the same source out twice.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.places.BusinessSearchRepository;
import belvario.carpool.ride.share.repository.MeetPointStore;
import belvario.carpool.ride.share.services.location.LocationNameLoader;

public final class BizMeetPointSourceFactory implements dagger.internal.Factory {
    /**
     * Yields the store that the built source reads from and saves to.
     */
    private final javax.inject.Provider<MeetPointStore> remoteProvider;
    /**
     * Its repository serves as the source's Searcher of meet points.
     */
    private final javax.inject.Provider<BusinessSearchRepository> businessSearchProvider;
    /**
     * Its loader serves as the source's AddressResolver, turning a GeoPoint into a place id.
     */
    private final javax.inject.Provider<LocationNameLoader> locationNamesProvider;

    public BizMeetPointSourceFactory(javax.inject.Provider<MeetPointStore> remoteProvider,
                                     javax.inject.Provider<BusinessSearchRepository> businessSearchProvider,
                                     javax.inject.Provider<LocationNameLoader> locationNamesProvider) {
        this.remoteProvider = remoteProvider;
        this.businessSearchProvider = businessSearchProvider;
        this.locationNamesProvider = locationNamesProvider;
    }

    public static BizMeetPointSourceFactory create(javax.inject.Provider<MeetPointStore> remoteProvider,
                                                   javax.inject.Provider<BusinessSearchRepository> businessSearchProvider,
                                                   javax.inject.Provider<LocationNameLoader> locationNamesProvider) {
        return new BizMeetPointSourceFactory(remoteProvider, businessSearchProvider, locationNamesProvider);
    }

    @Override
    public BizMeetPointSource get() {
        return new BizMeetPointSource(remoteProvider.get(), businessSearchProvider.get(),
                locationNamesProvider.get());
    }
}
