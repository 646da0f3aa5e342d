/*
 * Builds a new FacebookLogin on each get(), taking the listener from the provider at that moment.
 * Each construction also registers a fresh Facebook callback. create() is a static shortcut to the
 * constructor.
 */
package belvario.carpool.ride.share.ui.auth.social;

import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookLoginFactory implements Factory<FacebookLogin> {
  private final Provider<AuthenticatorContract> listenerProvider;

  public FacebookLoginFactory(Provider<AuthenticatorContract> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public FacebookLogin get() {
    return new FacebookLogin(listenerProvider.get());
  }

  public static FacebookLoginFactory create(Provider<AuthenticatorContract> listenerProvider) {
    return new FacebookLoginFactory(listenerProvider);
  }
}
