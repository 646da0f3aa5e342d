/*
 * Builds the RouterLifecycleBinder through ProfileEditModule.createRoute, which takes a Router and
 * a Navigator from two providers. Nothing is resolved at construction. get() forwards to
 * provideProfileRepository, where both providers are asked and the module's result is
 * null-checked.
 */
package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<RouterLifecycleBinder> {
  private final ProfileEditModule module;

  private final Provider<Router> sourceProvider;

  private final Provider<Navigator> secondaryProvider;

  public ProfileRepositoryFactory(
      ProfileEditModule module,
      Provider<Router> sourceProvider,
      Provider<Navigator> secondaryProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static ProfileRepositoryFactory create(
      ProfileEditModule module,
      Provider<Router> sourceProvider,
      Provider<Navigator> secondaryProvider) {
    return new ProfileRepositoryFactory(module, sourceProvider, secondaryProvider);
  }

  @Override
  public RouterLifecycleBinder get() {
    return provideProfileRepository();
  }

  /**
   * The Router is resolved before the Navigator. A null binder from createRoute throws a
   * NullPointerException with the message below.
   */
  public RouterLifecycleBinder provideProfileRepository() {
    return checkNotNull(
        module.createRoute(sourceProvider.get(), secondaryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
