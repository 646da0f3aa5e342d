/*
 * Wraps the module's routing provider for injection: get() forwards to provideProfileEditData,
 * which holds the only null check.
 */
package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.navigation.RouterProvider;
import dagger.internal.Factory;

/**
 * Supplies the RouterProvider from ProfileEditModule.provideRouting, calling the module on every
 * get().
 */
public final class ProfileEditDataFactory implements Factory<RouterProvider> {
  private final ProfileEditModule module;

  public ProfileEditDataFactory(ProfileEditModule module) {
    this.module = module;
  }

  public static ProfileEditDataFactory create(ProfileEditModule module) {
    return new ProfileEditDataFactory(module);
  }

  /**
   * A null RouterProvider from provideRouting throws a NullPointerException with the message below
   * instead of reaching the caller.
   */
  public RouterProvider provideProfileEditData() {
    return checkNotNull(
        module.provideRouting(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RouterProvider get() {
    return provideProfileEditData();
  }
}
