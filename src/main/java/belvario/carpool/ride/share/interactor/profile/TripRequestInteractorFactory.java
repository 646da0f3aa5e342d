/*
 * Creates a new TripRequestInteractor on each get(), resolving its four providers at that moment.
 * It must live in this package because the interactor's constructor is package-private. create
 * adds nothing beyond calling the constructor.
 */
package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource;
import belvario.carpool.ride.share.interactor.trip.TripRepository;

public final class TripRequestInteractorFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ProfileUpdateInteractor> updateProvider;
    private final javax.inject.Provider<ProfileDocumentInteractor> profileProvider;
    private final javax.inject.Provider<TripRepository> tripProvider;
    private final javax.inject.Provider<ReviewSuggestionSource> documentProvider;

    public TripRequestInteractorFactory(javax.inject.Provider<ProfileUpdateInteractor> updateProvider,
                                        javax.inject.Provider<ProfileDocumentInteractor> profileProvider,
                                        javax.inject.Provider<TripRepository> tripProvider,
                                        javax.inject.Provider<ReviewSuggestionSource> documentProvider) {
        // Providers are only stored; none is resolved here.
        this.updateProvider = updateProvider;
        this.profileProvider = profileProvider;
        this.tripProvider = tripProvider;
        this.documentProvider = documentProvider;
    }

    public static TripRequestInteractorFactory create(javax.inject.Provider<ProfileUpdateInteractor> updateProvider,
                                                      javax.inject.Provider<ProfileDocumentInteractor> profileProvider,
                                                      javax.inject.Provider<TripRepository> tripProvider,
                                                      javax.inject.Provider<ReviewSuggestionSource> documentProvider) {
        return new TripRequestInteractorFactory(updateProvider, profileProvider, tripProvider, documentProvider);
    }

    /**
     * Each call resolves all four providers again, so whether two interactors share collaborators
     * depends on the providers' scoping.
     */
    public TripRequestInteractor newTripRequestInteractor() {
        // Update interactor comes first, matching the constructor's parameter order rather than
        // the order in which it assigns its fields.
        return new TripRequestInteractor(
                updateProvider.get(),
                profileProvider.get(),
                tripProvider.get(),
                documentProvider.get());
    }

    @Override
    public Object get() {
        // Returns Object because Factory is implemented raw; callers cast to
        // TripRequestInteractor.
        return newTripRequestInteractor();
    }
}
