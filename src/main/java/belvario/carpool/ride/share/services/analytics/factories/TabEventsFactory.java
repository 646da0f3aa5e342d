/*
 * Dependency-injection factory for TabEvents. get() delegates to newTabEvents(), which fetches a
 * ResourceProvider from the stored provider on every call and builds a fresh instance. create()
 * only wraps the provider.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TabEventsFactory implements Factory<TabEvents> {

  private final Provider<ResourceProvider> resourcesProvider;

  public TabEventsFactory(Provider<ResourceProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TabEvents get() {
    return newTabEvents();
  }

  public TabEvents newTabEvents() {
    return new TabEvents(resourcesProvider.get());
  }

  public static TabEventsFactory create(Provider<ResourceProvider> resourcesProvider) {
    return new TabEventsFactory(resourcesProvider);
  }
}
