package belvario.carpool.ride.share.interactor.events;

import a.a.c;

import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.repository.EventRepository;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;

/**
 * Provider-based factory. Each get() builds a new EventsInteractorImpl, which always uses the
 * NO_AUTH strategy.
 */
public final class EventsInteractorImplFactory implements c {

  private final javax.a.a_2<ProfileLoader> repoProvider;
  private final javax.a.a_2<RideRepository> apiProvider;
  private final javax.a.a_2<EventRepository> profileServiceProvider;
  private final javax.a.a_2<LocationRepository> locationMapperProvider;
  private final javax.a.a_2<TripRepository> routeMapperProvider;
  private final javax.a.a_2<ProfileRepository> carServiceProvider;
  private final javax.a.a_2<ReviewService> profileEventMapperProvider;

  public EventsInteractorImplFactory(javax.a.a_2<ProfileLoader> repoProvider,
      javax.a.a_2<RideRepository> apiProvider,
      javax.a.a_2<EventRepository> profileServiceProvider,
      javax.a.a_2<LocationRepository> locationMapperProvider,
      javax.a.a_2<TripRepository> routeMapperProvider,
      javax.a.a_2<ProfileRepository> carServiceProvider,
      javax.a.a_2<ReviewService> profileEventMapperProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.routeMapperProvider = routeMapperProvider;
    this.carServiceProvider = carServiceProvider;
    this.profileEventMapperProvider = profileEventMapperProvider;
  }

  /**
   * Only stores the providers. None of them is read until newInteractor runs.
   */
  public static EventsInteractorImplFactory create(javax.a.a_2<ProfileLoader> repoProvider,
      javax.a.a_2<RideRepository> apiProvider,
      javax.a.a_2<EventRepository> profileServiceProvider,
      javax.a.a_2<LocationRepository> locationMapperProvider,
      javax.a.a_2<TripRepository> routeMapperProvider,
      javax.a.a_2<ProfileRepository> carServiceProvider,
      javax.a.a_2<ReviewService> profileEventMapperProvider) {
    return new EventsInteractorImplFactory(repoProvider, apiProvider, profileServiceProvider,
        locationMapperProvider, routeMapperProvider, carServiceProvider,
        profileEventMapperProvider);
  }

  public EventsInteractorImpl newInteractor() {
    // Arguments are passed by position: profileServiceProvider supplies the EventRepository. Every
    // provider is read again on each call, so no interactor is reused.
    return new EventsInteractorImpl(repoProvider.get(), apiProvider.get(),
        profileServiceProvider.get(), locationMapperProvider.get(), routeMapperProvider.get(),
        carServiceProvider.get(), profileEventMapperProvider.get());
  }

  @Override
  public Object get() {
    // Same as newInteractor: a new instance on every call.
    return newInteractor();
  }
}
