/*
 * Dagger factory that builds a new MeetPointInteractor on each get call, pulling the store,
 * autocomplete repository and geocoder from their providers at that moment. create just wraps the
 * constructor.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.places.AutocompleteRepository;
import belvario.carpool.ride.share.repository.MeetPointStore;
import belvario.carpool.ride.share.services.location.GeocoderAddressResolver;

public final class MeetPointInteractorFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<MeetPointStore> remoteProvider;
    /**
     * The autocomplete repository becomes the interactor's Searcher of tag groups.
     */
    private final javax.inject.Provider<AutocompleteRepository> searchProvider;
    /**
     * The geocoder becomes the interactor's AddressResolver for coordinates.
     */
    private final javax.inject.Provider<GeocoderAddressResolver> placeIdsProvider;

    public MeetPointInteractorFactory(javax.inject.Provider<MeetPointStore> remoteProvider, javax.inject.Provider<AutocompleteRepository> searchProvider, javax.inject.Provider<GeocoderAddressResolver> placeIdsProvider) {
        this.remoteProvider = remoteProvider;
        this.searchProvider = searchProvider;
        this.placeIdsProvider = placeIdsProvider;
    }

    public static MeetPointInteractorFactory create(javax.inject.Provider<MeetPointStore> remoteProvider, javax.inject.Provider<AutocompleteRepository> searchProvider, javax.inject.Provider<GeocoderAddressResolver> placeIdsProvider) {
        return new MeetPointInteractorFactory(remoteProvider, searchProvider, placeIdsProvider);
    }

    @Override
    public MeetPointInteractor get() {
        // Argument order is store, then search, then resolver, matching the public constructor.
        return new MeetPointInteractor(remoteProvider.get(), searchProvider.get(), placeIdsProvider.get());
    }
}
