/*
 * Builds a new ProfileDocumentInteractor on every get() call, pulling one instance from each of
 * its four providers at that moment. create does nothing but call the public constructor. The
 * interactor is built through its four-argument constructor, so it always gets the main-thread and
 * io schedulers.
 */
package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;

public final class ProfileDocumentInteractorFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ProfileRepository> profileServiceProvider;
    private final javax.inject.Provider<RideRepository> tripServiceProvider;
    private final javax.inject.Provider<ReviewService> settingsProvider;
    private final javax.inject.Provider<AccountRepository> documentStoreProvider;

    public ProfileDocumentInteractorFactory(javax.inject.Provider<ProfileRepository> profileServiceProvider,
                                            javax.inject.Provider<RideRepository> tripServiceProvider,
                                            javax.inject.Provider<ReviewService> settingsProvider,
                                            javax.inject.Provider<AccountRepository> documentStoreProvider) {
        // Providers are only stored here; none is resolved until newProfileDocumentInteractor
        // runs.
        this.profileServiceProvider = profileServiceProvider;
        this.tripServiceProvider = tripServiceProvider;
        this.settingsProvider = settingsProvider;
        this.documentStoreProvider = documentStoreProvider;
    }

    public static ProfileDocumentInteractorFactory create(javax.inject.Provider<ProfileRepository> profileServiceProvider,
                                                          javax.inject.Provider<RideRepository> tripServiceProvider,
                                                          javax.inject.Provider<ReviewService> settingsProvider,
                                                          javax.inject.Provider<AccountRepository> documentStoreProvider) {
        return new ProfileDocumentInteractorFactory(
                profileServiceProvider,
                tripServiceProvider,
                settingsProvider,
                documentStoreProvider);
    }

    /**
     * Each call invokes every Provider.get() again, so whether interactors share dependencies
     * depends on how those providers are scoped.
     */
    public ProfileDocumentInteractor newProfileDocumentInteractor() {
        // Argument order follows the constructor: profile repository, ride repository, review
        // service, account repository.
        return new ProfileDocumentInteractor(
                profileServiceProvider.get(),
                tripServiceProvider.get(),
                settingsProvider.get(),
                documentStoreProvider.get());
    }

    @Override
    public Object get() {
        // Returns Object because Factory is implemented without a type argument; callers must cast
        // to ProfileDocumentInteractor.
        return newProfileDocumentInteractor();
    }
}
