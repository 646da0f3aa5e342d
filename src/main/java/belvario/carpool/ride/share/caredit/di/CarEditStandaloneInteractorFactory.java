package belvario.carpool.ride.share.caredit.di;

import a.a.f;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;

public final class CarEditStandaloneInteractorFactory implements a.a.c {
    private final CarEditStandaloneModule module;
    private final javax.a.a_2<SettingsRepository> repositoryProvider;

    public CarEditStandaloneInteractorFactory(CarEditStandaloneModule module, javax.a.a_2<SettingsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static CarEditStandaloneInteractorFactory create(CarEditStandaloneModule module, javax.a.a_2<SettingsRepository> repositoryProvider) {
        return new CarEditStandaloneInteractorFactory(module, repositoryProvider);
    }

    /**
     * Resolves the settings repository per call, and each result is a new RideRepositoryImpl
     * carrying the fixed -2L id.
     */
    public RideRepository provideInteractor() {
        return f.e(module.provideInteractor(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Untyped entry point with the same result as provideInteractor.
     */
    @Override
    public Object get() {
        return provideInteractor();
    }
}
