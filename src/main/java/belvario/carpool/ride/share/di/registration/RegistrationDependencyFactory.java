/*
 * Supplies the ContactRepository binding from RegistrationModule.provideRegistrationDependency,
 * which returns a new SessionStore on every call. get() forwards to getRegistrationDependency.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.repository.ContactRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationDependencyFactory implements Factory {
  private final RegistrationModule module;

  public RegistrationDependencyFactory(RegistrationModule module) {
    this.module = module;
  }

  public ContactRepository getRegistrationDependency() {
    // Nothing is cached, so each call gives a separate SessionStore. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegistrationDependency(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getRegistrationDependency();
  }

  public static RegistrationDependencyFactory create(RegistrationModule module) {
    return new RegistrationDependencyFactory(module);
  }
}
