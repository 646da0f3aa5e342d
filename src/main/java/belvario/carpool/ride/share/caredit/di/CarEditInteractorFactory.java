/*
 * Supplies a RideRepository on demand. Each call pulls a SettingsRepository from its provider and
 * passes it to CarEditModule.provideInteractor, so every get() yields a new RideRepositoryImpl
 * bound to the module's ride id.
 */
package belvario.carpool.ride.share.caredit.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;

public final class CarEditInteractorFactory implements dagger.internal.Factory {
    private final CarEditModule module;
    private final javax.inject.Provider<SettingsRepository> repositoryProvider;

    public CarEditInteractorFactory(CarEditModule module, javax.inject.Provider<SettingsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static CarEditInteractorFactory create(CarEditModule module, javax.inject.Provider<SettingsRepository> repositoryProvider) {
        return new CarEditInteractorFactory(module, repositoryProvider);
    }

    public RideRepository provideInteractor() {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of handing null to the consumer.
        return Preconditions.checkNotNull(module.provideInteractor(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Untyped entry point required by the raw Factory interface; callers must cast the Object
        // to RideRepository.
        return provideInteractor();
    }
}
