/*
 * Dagger factory for ProfileModelMapper with no dependencies: each get asks
 * ProfileEditModule.provideFieldFactory for the mapper.
 */
package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import dagger.internal.Factory;

public final class ProfileModelMapperFactory implements Factory<ProfileModelMapper> {
  private final ProfileEditModule module;

  public ProfileModelMapperFactory(ProfileEditModule module) {
    this.module = module;
  }

  public static ProfileModelMapperFactory create(ProfileEditModule module) {
    return new ProfileModelMapperFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException with the message below instead of
   * reaching the injected code.
   */
  public ProfileModelMapper provideProfileScreen() {
    return checkNotNull(
        module.provideFieldFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileModelMapper get() {
    return provideProfileScreen();
  }
}
