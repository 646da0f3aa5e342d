/*
 * Dagger factory that builds a new AuthSessionReleaser on each get() call from a SignOutController
 * provider.
 */
package belvario.carpool.ride.share.ui.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.auth.SignOutController;

public final class SessionReleaserFactory implements Factory<AuthSessionReleaser> {
  private final Provider<SignOutController> sessionManagerProvider;

  public SessionReleaserFactory(
      Provider<SignOutController> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static SessionReleaserFactory create(
      Provider<SignOutController> sessionManagerProvider) {
    return new SessionReleaserFactory(sessionManagerProvider);
  }

  @Override
  public AuthSessionReleaser get() {
    // Resolves the controller on each call, so whether releasers share one controller depends on
    // that provider's binding.
    return new AuthSessionReleaser(sessionManagerProvider.get());
  }
}
