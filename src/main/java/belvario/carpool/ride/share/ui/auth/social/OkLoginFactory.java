/*
 * Builds a new OkLogin on each get(), taking the listener from the provider at that moment.
 * create() is a static shortcut to this factory's constructor.
 */
package belvario.carpool.ride.share.ui.auth.social;

import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkLoginFactory implements Factory<OkLogin> {
  private final Provider<AuthenticatorContract> listenerProvider;

  public OkLoginFactory(Provider<AuthenticatorContract> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public OkLogin get() {
    return new OkLogin(listenerProvider.get());
  }

  public static OkLoginFactory create(Provider<AuthenticatorContract> listenerProvider) {
    return new OkLoginFactory(listenerProvider);
  }
}
