/*
 * Creates RideDataSourceImpl instances for dependency injection from three providers. get and
 * provideDataSourceImpl read each provider anew and build a fresh instance every time, while
 * newInstance builds one directly from values already at hand. Each instance uses the default
 * schedulers of the three-argument constructor.
 */
package belvario.carpool.ride.share.interactor.ride;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.SearchRepository;

public final class RideDataSourceImplFactory implements dagger.internal.Factory {

  private final javax.inject.Provider<SearchRepository> carApiProvider;
  private final javax.inject.Provider<belvario.carpool.ride.share.repository.RideRepository> userSessionProvider;
  private final javax.inject.Provider<ProfileRepository> profileServiceProvider;

  public RideDataSourceImplFactory(javax.inject.Provider<SearchRepository> carApiProvider,
      javax.inject.Provider<belvario.carpool.ride.share.repository.RideRepository> userSessionProvider,
      javax.inject.Provider<ProfileRepository> profileServiceProvider) {
    this.carApiProvider = carApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Needs no factory instance and reads no provider.
   */
  public static RideDataSourceImpl newInstance(SearchRepository carApi,
      belvario.carpool.ride.share.repository.RideRepository userSession,
      ProfileRepository profileService) {
    return new RideDataSourceImpl(carApi, userSession, profileService);
  }

  public static RideDataSourceImplFactory create(
      javax.inject.Provider<SearchRepository> carApiProvider,
      javax.inject.Provider<belvario.carpool.ride.share.repository.RideRepository> userSessionProvider,
      javax.inject.Provider<ProfileRepository> profileServiceProvider) {
    return new RideDataSourceImplFactory(carApiProvider, userSessionProvider,
        profileServiceProvider);
  }

  public RideDataSourceImpl provideDataSourceImpl() {
    return new RideDataSourceImpl(carApiProvider.get(), userSessionProvider.get(),
        profileServiceProvider.get());
  }

  @Override
  public Object get() {
    // Returned as Object because the raw Factory type is implemented.
    return provideDataSourceImpl();
  }
}
