/*
 * Builds EventsInteractorImpl instances for dependency injection from seven providers, one per
 * constructor argument. Each get or newInteractor call reads every provider at that moment and
 * creates a new interactor, so nothing is cached here. Instances are made through the public
 * constructor, so they always use the NO_AUTH strategy, the Android main thread and the io
 * scheduler.
 */
package belvario.carpool.ride.share.interactor.events;

import dagger.internal.Factory;

import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.repository.EventRepository;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;

public final class EventsInteractorImplFactory implements Factory {

  private final javax.inject.Provider<ProfileLoader> repoProvider;
  private final javax.inject.Provider<RideRepository> apiProvider;
  private final javax.inject.Provider<EventRepository> profileServiceProvider;
  private final javax.inject.Provider<LocationRepository> locationMapperProvider;
  private final javax.inject.Provider<TripRepository> routeMapperProvider;
  private final javax.inject.Provider<ProfileRepository> carServiceProvider;
  private final javax.inject.Provider<ReviewService> profileEventMapperProvider;

  public EventsInteractorImplFactory(javax.inject.Provider<ProfileLoader> repoProvider,
      javax.inject.Provider<RideRepository> apiProvider,
      javax.inject.Provider<EventRepository> profileServiceProvider,
      javax.inject.Provider<LocationRepository> locationMapperProvider,
      javax.inject.Provider<TripRepository> routeMapperProvider,
      javax.inject.Provider<ProfileRepository> carServiceProvider,
      javax.inject.Provider<ReviewService> profileEventMapperProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.routeMapperProvider = routeMapperProvider;
    this.carServiceProvider = carServiceProvider;
    this.profileEventMapperProvider = profileEventMapperProvider;
  }

  /**
   * Static entry point that only wraps the providers; no provider is read until newInteractor
   * runs.
   */
  public static EventsInteractorImplFactory create(javax.inject.Provider<ProfileLoader> repoProvider,
      javax.inject.Provider<RideRepository> apiProvider,
      javax.inject.Provider<EventRepository> profileServiceProvider,
      javax.inject.Provider<LocationRepository> locationMapperProvider,
      javax.inject.Provider<TripRepository> routeMapperProvider,
      javax.inject.Provider<ProfileRepository> carServiceProvider,
      javax.inject.Provider<ReviewService> profileEventMapperProvider) {
    return new EventsInteractorImplFactory(repoProvider, apiProvider, profileServiceProvider,
        locationMapperProvider, routeMapperProvider, carServiceProvider,
        profileEventMapperProvider);
  }

  /**
   * Provider values are passed in constructor order: profile loader, ride repository, event
   * repository, then the location, trip, profile and review repositories.
   */
  public EventsInteractorImpl newInteractor() {
    return new EventsInteractorImpl(repoProvider.get(), apiProvider.get(),
        profileServiceProvider.get(), locationMapperProvider.get(), routeMapperProvider.get(),
        carServiceProvider.get(), profileEventMapperProvider.get());
  }

  @Override
  public Object get() {
    // Returns Object because the raw Factory type is implemented, so callers receive the
    // interactor untyped.
    return newInteractor();
  }
}
