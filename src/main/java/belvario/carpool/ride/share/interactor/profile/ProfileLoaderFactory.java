/*
 * Dagger factory that builds a ProfileLoader from three providers, supplying the repository, the
 * ride settings and the review service.
 */
package belvario.carpool.ride.share.interactor.profile;

import dagger.internal.Factory;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;

import javax.inject.Provider;

public final class ProfileLoaderFactory implements Factory {
  private final Provider<ProfileRepository> userServiceProvider;
  private final Provider<RideRepository> settingsProvider;
  private final Provider<ReviewService> profileSourceProvider;

  public ProfileLoaderFactory(Provider<ProfileRepository> userServiceProvider, Provider<RideRepository> settingsProvider, Provider<ReviewService> profileSourceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.settingsProvider = settingsProvider;
    this.profileSourceProvider = profileSourceProvider;
  }

  public static ProfileLoaderFactory of(Provider<ProfileRepository> userServiceProvider, Provider<RideRepository> settingsProvider, Provider<ReviewService> profileSourceProvider) {
    return new ProfileLoaderFactory(userServiceProvider, settingsProvider, profileSourceProvider);
  }

  /**
   * Reads every provider on each call and returns a new loader with the production schedulers.
   */
  public ProfileLoader createLoader() {
    return new ProfileLoader(userServiceProvider.get(), settingsProvider.get(), profileSourceProvider.get());
  }

  /**
   * Untyped Factory entry point that returns the same as createLoader.
   */
  @Override public Object get() {
    return createLoader();
  }
}
