/*
 * Supplies a RideRepository by fetching a SettingsRepository from its provider and passing it to
 * CarFragmentModule.provideInteractor. That method builds a RideRepositoryImpl with a fixed -1
 * long argument.
 */
package belvario.carpool.ride.share.caradd.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;

public final class CarFragmentInteractorFactory implements Factory<RideRepository> {
  private final CarFragmentModule module;

  private final Provider<SettingsRepository> fragmentProvider;

  public CarFragmentInteractorFactory(CarFragmentModule module,
                                      Provider<SettingsRepository> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static CarFragmentInteractorFactory create(CarFragmentModule module,
                                                    Provider<SettingsRepository> fragmentProvider) {
    return new CarFragmentInteractorFactory(module, fragmentProvider);
  }

  @Override
  public RideRepository get() {
    // Here fragmentProvider supplies the SettingsRepository. Each get() builds a new repository,
    // and a null module result throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideInteractor(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
