/*
 * Provides the RideRepository for the add-car flow by reading a SettingsRepository from its
 * provider and handing it to CreateTripModule.provideInteractor. That method wraps it in a
 * RideRepositoryImpl with the fixed value -1L. Neither this class nor the module caches the
 * result, so each get produces a new repository.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;
import javax.inject.Provider;

public final class CreateTripInteractorProvider implements Factory {
    private final CreateTripModule module;

    private final Provider<SettingsRepository> dataProvider;

    public CreateTripInteractorProvider(CreateTripModule module, Provider<SettingsRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static CreateTripInteractorProvider create(CreateTripModule module,
                                                      Provider<SettingsRepository> dataProvider) {
        return new CreateTripInteractorProvider(module, dataProvider);
    }

    @Override
    public Object get() {
        return provideInteractor();
    }

    /**
     * A null from the module results in NullPointerException with the quoted message.
     */
    public RideRepository provideInteractor() {
        return Preconditions.checkNotNull(module.provideInteractor(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
