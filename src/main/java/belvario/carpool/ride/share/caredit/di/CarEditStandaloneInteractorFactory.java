/*
 * Supplies a RideRepository for the standalone car-edit activity. Each get() pulls a
 * SettingsRepository from its provider and passes it to CarEditStandaloneModule.provideInteractor,
 * which always builds a RideRepositoryImpl with the fixed ride id -2L rather than a
 * caller-supplied one.
 */
package belvario.carpool.ride.share.caredit.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;

public final class CarEditStandaloneInteractorFactory implements dagger.internal.Factory {
    private final CarEditStandaloneModule module;
    private final javax.inject.Provider<SettingsRepository> repositoryProvider;

    public CarEditStandaloneInteractorFactory(CarEditStandaloneModule module, javax.inject.Provider<SettingsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static CarEditStandaloneInteractorFactory create(CarEditStandaloneModule module, javax.inject.Provider<SettingsRepository> repositoryProvider) {
        return new CarEditStandaloneInteractorFactory(module, repositoryProvider);
    }

    public RideRepository provideInteractor() {
        // Throws a NullPointerException with this message if the module ever returns null.
        return Preconditions.checkNotNull(module.provideInteractor(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns the repository as an Object to satisfy the raw Factory interface.
        return provideInteractor();
    }
}
