package belvario.carpool.ride.share.di.provider.createtrip;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;
import javax.a.a_2;

/**
 * Each get() creates a new RideRepositoryImpl with -1L from the current SettingsRepository.
 */
public final class CreateTripInteractorProvider implements c {
    private final CreateTripModule module;

    private final a_2<SettingsRepository> dataProvider;

    public CreateTripInteractorProvider(CreateTripModule module, a_2<SettingsRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static CreateTripInteractorProvider create(CreateTripModule module,
                                                      a_2<SettingsRepository> dataProvider) {
        return new CreateTripInteractorProvider(module, dataProvider);
    }

    @Override
    public Object get() {
        return provideInteractor();
    }

    public RideRepository provideInteractor() {
        // The SettingsRepository is fetched per call, not in the constructor, so building this
        // provider does not touch it.
        return f.e(module.provideInteractor(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
