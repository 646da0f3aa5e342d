/*
 * Supplies the profile edit activity held by ProfileEditModule, asking the module through
 * getActivity on each get() and rejecting a null result.
 */
package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;
import dagger.internal.Factory;

public final class ProfileEditActivityFactory implements Factory<ProfileEditActivity> {
  private final ProfileEditModule module;

  public ProfileEditActivityFactory(ProfileEditModule module) {
    this.module = module;
  }

  public static ProfileEditActivityFactory create(ProfileEditModule module) {
    return new ProfileEditActivityFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message below,
   * so callers never receive a null activity.
   */
  public ProfileEditActivity provideProfileEditActivity() {
    return checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileEditActivity get() {
    return provideProfileEditActivity();
  }
}
