/*
 * Supplies a MailRuLogin on each get(), pulling a listener and a ResourceProvider from the
 * injected providers. The MailRuLogin constructor reads the redirect URL string at that time.
 * create() is a static shortcut to this factory's constructor.
 */
package belvario.carpool.ride.share.ui.auth.social;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailRuLoginFactory implements Factory<MailRuLogin> {
  private final Provider<AuthenticatorContract> listenerProvider;
  private final Provider<ResourceProvider> resourceProvider;

  public MailRuLoginFactory(
      Provider<AuthenticatorContract> listenerProvider, Provider<ResourceProvider> resourceProvider) {
    this.listenerProvider = listenerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MailRuLogin get() {
    // A new MailRuLogin is built per call, so the resource string is looked up again each time.
    return new MailRuLogin(listenerProvider.get(), resourceProvider.get());
  }

  public static MailRuLoginFactory create(
      Provider<AuthenticatorContract> listenerProvider, Provider<ResourceProvider> resourceProvider) {
    return new MailRuLoginFactory(listenerProvider, resourceProvider);
  }
}
