/*
 * Supplies the ProfileModelMapper from RegistrationModule.provideProfileModel, which takes no
 * inputs and returns a new DefaultProfileConverter on every call.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory {
  private final RegistrationModule module;

  public ProfileFactory(RegistrationModule module) {
    this.module = module;
  }

  public ProfileModelMapper getProfileModel() {
    // The module is the only dependency here. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfileModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getProfileModel();
  }

  public static ProfileFactory create(RegistrationModule module) {
    return new ProfileFactory(module);
  }
}
