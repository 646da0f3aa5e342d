/*
 * Supplies AuthSocialEvents to dependency injection. get() and newAuthSocialEvents() both build a
 * fresh instance and pull a ResourceProvider from the stored provider on every call. create() only
 * wraps the provider, so no resource is fetched until the first get().
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthSocialEventsFactory implements Factory<AuthSocialEvents> {
  private final Provider<ResourceProvider> resourcesProvider;

  public AuthSocialEventsFactory(Provider<ResourceProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AuthSocialEvents get() {
    return newAuthSocialEvents();
  }

  public AuthSocialEvents newAuthSocialEvents() {
    return new AuthSocialEvents(resourcesProvider.get());
  }

  public static AuthSocialEventsFactory create(Provider<ResourceProvider> resourcesProvider) {
    return new AuthSocialEventsFactory(resourcesProvider);
  }
}
