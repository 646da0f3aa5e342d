/*
 * Dependency-injection factory that builds an AppLaunchInteractor from a provided preference
 * store. Each get() call goes through newInstance, so each call creates a new interactor.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.repository.PreferenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppLaunchInteractorFactory implements Factory<AppLaunchInteractor> {
  private final Provider<PreferenceStore> preferencesProvider;

  public AppLaunchInteractorFactory(Provider<PreferenceStore> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static AppLaunchInteractorFactory create(Provider<PreferenceStore> preferencesProvider) {
    return new AppLaunchInteractorFactory(preferencesProvider);
  }

  /**
   * Asks the provider for a store on every call, so any scoping depends on how that provider is
   * bound.
   */
  public AppLaunchInteractor newInstance() {
    return new AppLaunchInteractor(preferencesProvider.get());
  }

  @Override
  public AppLaunchInteractor get() {
    return newInstance();
  }
}
