/*
 * Supplies the RideRepository for the edit flow. It reads a SettingsRepository from its provider
 * and passes it to EditTripModule.provideInteractor, which builds a RideRepositoryImpl with the
 * fixed value -2L. No caching happens in this class or the module, so each get yields a new
 * repository.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;
import javax.inject.Provider;

public final class EditTripInteractorProvider implements Factory {
    private final EditTripModule module;

    private final Provider<SettingsRepository> dataProvider;

    public EditTripInteractorProvider(EditTripModule module, Provider<SettingsRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static EditTripInteractorProvider create(EditTripModule module,
                                                    Provider<SettingsRepository> dataProvider) {
        return new EditTripInteractorProvider(module, dataProvider);
    }

    @Override
    public Object get() {
        return provideInteractor();
    }

    /**
     * A null from the module raises NullPointerException with the quoted message.
     */
    public RideRepository provideInteractor() {
        return Preconditions.checkNotNull(module.provideInteractor(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
