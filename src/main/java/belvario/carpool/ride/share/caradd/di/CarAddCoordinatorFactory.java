/*
 * Supplies the add-car Navigator by fetching a FragmentActivity and a ChromeNavigator from their
 * providers and passing them to CarAddModule.provideCoordinator. That method builds a
 * CarAddActivity.CarAddResultFragment around them. Each get() repeats both lookups and makes a new
 * navigator.
 */
package belvario.carpool.ride.share.caradd.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;

public final class CarAddCoordinatorFactory implements Factory<Navigator> {
  private final CarAddModule module;

  private final Provider<android.support.v4.app.FragmentActivity> fragmentManagerProvider;

  private final Provider<ChromeNavigator> dependenciesProvider;

  public CarAddCoordinatorFactory(CarAddModule module,
                                  Provider<android.support.v4.app.FragmentActivity> fragmentManagerProvider,
                                  Provider<ChromeNavigator> dependenciesProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static CarAddCoordinatorFactory create(CarAddModule module,
                                                Provider<android.support.v4.app.FragmentActivity> fragmentManagerProvider,
                                                Provider<ChromeNavigator> dependenciesProvider) {
    return new CarAddCoordinatorFactory(module, fragmentManagerProvider, dependenciesProvider);
  }

  @Override
  public Navigator get() {
    // The FragmentActivity is fetched before the ChromeNavigator, matching the module's parameter
    // order. A null result throws a NullPointerException with the given message rather than being
    // returned.
    return Preconditions.checkNotNull(module.provideCoordinator(fragmentManagerProvider.get(), dependenciesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
