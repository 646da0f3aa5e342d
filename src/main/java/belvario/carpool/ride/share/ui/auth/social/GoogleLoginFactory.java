/*
 * Builds a GoogleLogin on each get(). A listener and a Logger are fetched from their providers at
 * that moment and passed to the constructor. create() is a static shortcut to this factory's
 * constructor.
 */
package belvario.carpool.ride.share.ui.auth.social;

import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleLoginFactory implements Factory<GoogleLogin> {
  private final Provider<AuthenticatorContract> listenerProvider;
  private final Provider<Logger> loggerProvider;

  public GoogleLoginFactory(
      Provider<AuthenticatorContract> listenerProvider, Provider<Logger> loggerProvider) {
    this.listenerProvider = listenerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleLogin get() {
    // Both providers are queried on every call; this factory keeps no instance of its own.
    return new GoogleLogin(listenerProvider.get(), loggerProvider.get());
  }

  public static GoogleLoginFactory create(
      Provider<AuthenticatorContract> listenerProvider, Provider<Logger> loggerProvider) {
    return new GoogleLoginFactory(listenerProvider, loggerProvider);
  }
}
