/*
 * Builds CreateTripInteractorImpl instances from six injected providers, one per constructor
 * dependency. Each get or newInstance call asks every provider for a value again and constructs a
 * fresh interactor. Whether dependencies are shared therefore depends on the providers, not on
 * this factory. The static create method only wraps the providers, and nothing is resolved until
 * get is called.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.remoteconfig.TripCreateConfigProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateTripInteractorFactory
  implements Factory
{
  /**
   * Supplies the RideRepository for the interactor's first constructor parameter, which the
   * interactor passes to its superclass. The RouteRepository below is the one it keeps as its
   * route store.
   */
  private final Provider<RideRepository> routeStoreProvider;

  private final Provider<RouteRepository> routeRepoProvider;

  private final Provider<TripRepository> tripRepoProvider;

  private final Provider<TripMerger> mergerProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<TripCreateConfigProvider> remoteConfigProvider;

  public CreateTripInteractorFactory(Provider<RideRepository> routeStoreProvider, Provider<RouteRepository> routeRepoProvider, Provider<TripRepository> tripRepoProvider, Provider<TripMerger> mergerProvider, Provider<ProfileRepository> profileRepoProvider, Provider<TripCreateConfigProvider> remoteConfigProvider)
  {
    this.routeStoreProvider = routeStoreProvider;
    this.routeRepoProvider = routeRepoProvider;
    this.tripRepoProvider = tripRepoProvider;
    this.mergerProvider = mergerProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public CreateTripInteractorImpl newInstance()
  {
    // Argument order must match the public constructor: RideRepository first, then
    // RouteRepository, TripRepository, TripMerger, ProfileRepository and the config provider.
    return new CreateTripInteractorImpl(routeStoreProvider.get(), routeRepoProvider.get(), tripRepoProvider.get(), mergerProvider.get(), profileRepoProvider.get(), remoteConfigProvider.get());
  }

  @Override
  public Object get() {
    return newInstance();
  }


  public static CreateTripInteractorFactory create(Provider<RideRepository> routeStoreProvider, Provider<RouteRepository> routeRepoProvider, Provider<TripRepository> tripRepoProvider, Provider<TripMerger> mergerProvider, Provider<ProfileRepository> profileRepoProvider, Provider<TripCreateConfigProvider> remoteConfigProvider)
  {
    return new CreateTripInteractorFactory(routeStoreProvider, routeRepoProvider, tripRepoProvider, mergerProvider, profileRepoProvider, remoteConfigProvider);
  }
}
