/*
 * Builds a new VkLogin on each get(), taking the listener from the provider at that moment.
 * create() is a static shortcut to this factory's constructor.
 */
package belvario.carpool.ride.share.ui.auth.social;

import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VkLoginFactory implements Factory<VkLogin> {
  private final Provider<AuthenticatorContract> listenerProvider;

  public VkLoginFactory(Provider<AuthenticatorContract> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public VkLogin get() {
    return new VkLogin(listenerProvider.get());
  }

  public static VkLoginFactory create(Provider<AuthenticatorContract> listenerProvider) {
    return new VkLoginFactory(listenerProvider);
  }
}
