/*
 * Supplies a JsFailFactory through MapProviderModule.provideYandexMapTrackingFactory, which reads
 * the same yandex_map resource as YandexMapEventFactory but through a separate module method.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class YandexMapTrackingFactory implements Factory<JsFailFactory> {
  private final MapProviderModule module;
  private final Provider<ResourceProvider> resourceProvider;

  public YandexMapTrackingFactory(MapProviderModule module,
      Provider<ResourceProvider> resourceProvider) {  
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public JsFailFactory get() {    
    // get() and the public provide method go through one path, so both apply the null check.
    return provideYandexMapTrackingFactory();
  }

  public static YandexMapTrackingFactory create(MapProviderModule module,
      Provider<ResourceProvider> resourceProvider) {  
    return new YandexMapTrackingFactory(module, resourceProvider);
  }

  public JsFailFactory provideYandexMapTrackingFactory() {  
    // Every call builds a fresh JsFailFactory; a null from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideYandexMapTrackingFactory(resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
