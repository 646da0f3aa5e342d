/*
 * Dependency-injection factory for SplashInteractor. It holds providers for the preference store,
 * the experiment flags, the launch interactor and the location permission requester. get()
 * delegates to newInstance, which takes one value from each provider per call and passes them in
 * the constructor's order: preferences, flags, launch interactor, permission requester. Every call
 * therefore builds a new SplashInteractor, and its AppLaunchInteractor comes from whatever that
 * provider returns.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.interactor.permission.LocationPermissionRequester;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentFlags;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashInteractorFactory implements Factory<SplashInteractor> {
  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ExperimentFlags> remoteConfigProvider;

  private final Provider<AppLaunchInteractor> appLaunchProvider;

  private final Provider<LocationPermissionRequester> locationPermissionProvider;

  public SplashInteractorFactory(
      Provider<PreferenceStore> preferencesProvider,
      Provider<ExperimentFlags> remoteConfigProvider,
      Provider<AppLaunchInteractor> appLaunchProvider,
      Provider<LocationPermissionRequester> locationPermissionProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.appLaunchProvider = appLaunchProvider;
    this.locationPermissionProvider = locationPermissionProvider;
  }

  /**
   * Static equivalent of the constructor, with the same four providers in the same order.
   */
  public static SplashInteractorFactory create(
      Provider<PreferenceStore> preferencesProvider,
      Provider<ExperimentFlags> remoteConfigProvider,
      Provider<AppLaunchInteractor> appLaunchProvider,
      Provider<LocationPermissionRequester> locationPermissionProvider) {
    return new SplashInteractorFactory(preferencesProvider, remoteConfigProvider, appLaunchProvider, locationPermissionProvider);
  }

  public SplashInteractor newInstance() {
    // Swapping two providers of the same type here would still compile, so the order must be kept
    // to match the constructor.
    return new SplashInteractor(preferencesProvider.get(), remoteConfigProvider.get(), appLaunchProvider.get(), locationPermissionProvider.get());
  }

  @Override
  public SplashInteractor get() {
    return newInstance();
  }
}
