package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.navigation.Destination2;
import dagger.internal.Factory;

/**
 * Supplies the Destination2 from ProfileEditModule.provideRouting, calling the module on every
 * get().
 */
public final class ProfileEditDataFactory implements Factory<Destination2> {
  private final ProfileEditModule module;

  public ProfileEditDataFactory(ProfileEditModule module) {
    this.module = module;
  }

  public static ProfileEditDataFactory create(ProfileEditModule module) {
    return new ProfileEditDataFactory(module);
  }

  /**
   * A null routing result becomes a NullPointerException here instead of reaching consumers.
   */
  public Destination2 provideProfileEditData() {
    return checkNotNull(
        module.provideRouting(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Destination2 get() {
    return provideProfileEditData();
  }
}
