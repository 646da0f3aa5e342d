/*
 * Produces the settings screen's RouterLifecycleBinder from a Router and a Navigator.
 * getInteractor asks both providers and hands their values to
 * SettingsModule.provideSettingsInteractor. If the module returns null, Preconditions throws
 * NullPointerException. get forwards to getInteractor.
 */
package belvario.carpool.ride.share.di.settings;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsInteractorFactory implements Factory<RouterLifecycleBinder> {
  private final SettingsModule module;

  private final Provider<Router> stateProvider;

  private final Provider<Navigator> presenterProvider;

  public SettingsInteractorFactory(
      SettingsModule module,
      Provider<Router> stateProvider,
      Provider<Navigator> presenterProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SettingsInteractorFactory create(
      SettingsModule module,
      Provider<Router> stateProvider,
      Provider<Navigator> presenterProvider) {
    return new SettingsInteractorFactory(module, stateProvider, presenterProvider);
  }

  @Override
  public RouterLifecycleBinder get() {
    return getInteractor();  }

  public RouterLifecycleBinder getInteractor() {
    // Both providers are asked on every call, the Router first because Java evaluates arguments
    // left to right. Each call yields a new binder.
    return Preconditions.checkNotNull(
        module.provideSettingsInteractor(stateProvider.get(), presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
