package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.places.AutocompleteRepository;
import belvario.carpool.ride.share.repository.MeetPointStore;
import belvario.carpool.ride.share.services.location.GeocoderAddressResolver;

/**
 * Builds MeetPointInteractor from three providers. Nothing is cached, so every get() returns a new
 * instance.
 */
public final class MeetPointInteractorFactory implements a.a.c {
    private final javax.a.a_2<MeetPointStore> remoteProvider;
    private final javax.a.a_2<AutocompleteRepository> searchProvider;
    private final javax.a.a_2<GeocoderAddressResolver> placeIdsProvider;

    public MeetPointInteractorFactory(javax.a.a_2<MeetPointStore> remoteProvider, javax.a.a_2<AutocompleteRepository> searchProvider, javax.a.a_2<GeocoderAddressResolver> placeIdsProvider) {
        this.remoteProvider = remoteProvider;
        this.searchProvider = searchProvider;
        this.placeIdsProvider = placeIdsProvider;
    }

    public static MeetPointInteractorFactory create(javax.a.a_2<MeetPointStore> remoteProvider, javax.a.a_2<AutocompleteRepository> searchProvider, javax.a.a_2<GeocoderAddressResolver> placeIdsProvider) {
        return new MeetPointInteractorFactory(remoteProvider, searchProvider, placeIdsProvider);
    }

    @Override
    public MeetPointInteractor get() {
        // Every call asks each provider again. The schedulers come from the public constructor's
        // defaults.
        return new MeetPointInteractor(remoteProvider.get(), searchProvider.get(), placeIdsProvider.get());
    }
}
