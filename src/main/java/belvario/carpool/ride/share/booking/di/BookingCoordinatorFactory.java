/*
 * Supplies a Navigator by passing a FragmentActivity and a ChromeNavigator from their providers
 * into BookingModule.provideCoordinator. Each get() call asks both providers again and calls the
 * module again, so this factory keeps nothing between calls.
 */
package belvario.carpool.ride.share.booking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;

public final class BookingCoordinatorFactory implements Factory<Navigator> {
  private final BookingModule module;

  private final Provider<android.support.v4.app.FragmentActivity> fragmentManagerProvider;

  private final Provider<ChromeNavigator> dependenciesProvider;

  public BookingCoordinatorFactory(BookingModule module,
                                   Provider<android.support.v4.app.FragmentActivity> fragmentManagerProvider,
                                   Provider<ChromeNavigator> dependenciesProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static BookingCoordinatorFactory create(BookingModule module,
                                                 Provider<android.support.v4.app.FragmentActivity> fragmentManagerProvider,
                                                 Provider<ChromeNavigator> dependenciesProvider) {
    return new BookingCoordinatorFactory(module, fragmentManagerProvider, dependenciesProvider);
  }

  @Override
  public Navigator get() {
    // The providers are read in the order of the module's parameters. If the module returns null,
    // checkNotNull throws a NullPointerException with this message, so callers never receive null.
    return Preconditions.checkNotNull(module.provideCoordinator(fragmentManagerProvider.get(), dependenciesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
