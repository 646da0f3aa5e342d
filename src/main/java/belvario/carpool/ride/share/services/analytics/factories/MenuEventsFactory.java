/*
 * Dependency-injection factory whose product is ServicePickerEventFactory. Each get() or
 * newServicePickerEventFactory() call builds a new one from a ResourceProvider fetched from the
 * stored provider at that moment.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MenuEventsFactory implements Factory<ServicePickerEventFactory> {
  private final Provider<ResourceProvider> resourcesProvider;

  public MenuEventsFactory(Provider<ResourceProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ServicePickerEventFactory get() {
    return newServicePickerEventFactory();
  }

  public ServicePickerEventFactory newServicePickerEventFactory() {
    return new ServicePickerEventFactory(resourcesProvider.get());
  }

  /**
   * Only stores the provider without calling it, so resources are first fetched when get() runs.
   */
  public static MenuEventsFactory create(Provider<ResourceProvider> resourcesProvider) {
    return new MenuEventsFactory(resourcesProvider);
  }
}
