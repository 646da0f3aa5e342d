/*
 * Dependency-injection factory for SettingsEvents. Each get() or newSettingsEvents() call makes a
 * new instance from a ResourceProvider fetched at that moment, while create() only stores the
 * provider.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsEventsFactory implements Factory<SettingsEvents> {
  /**
   * The provider is stored unresolved, so resources are looked up for each new instance rather
   * than when the factory is built.
   */
  private final Provider<ResourceProvider> resourcesProvider;

  public SettingsEventsFactory(Provider<ResourceProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SettingsEvents get() {
    return newSettingsEvents();
  }

  public SettingsEvents newSettingsEvents() {
    return new SettingsEvents(resourcesProvider.get());
  }

  public static SettingsEventsFactory create(Provider<ResourceProvider> resourcesProvider) {
    return new SettingsEventsFactory(resourcesProvider);
  }
}
