/*
 * Supplies a JsFailFactory built from the yandex_map string resource through
 * MapProviderModule.provideYandexMapEventFactory.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class YandexMapEventFactory implements Factory<JsFailFactory> {
  private final MapProviderModule module;
  /**
   * Read once per get(), so each call obtains the ResourceProvider current at that time.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public YandexMapEventFactory(MapProviderModule module,
      Provider<ResourceProvider> resourceProvider) {  
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public JsFailFactory get() {    
    return provideYandexMapEventFactory();
  }

  public static YandexMapEventFactory create(MapProviderModule module,
      Provider<ResourceProvider> resourceProvider) {  
    return new YandexMapEventFactory(module, resourceProvider);
  }

  public JsFailFactory provideYandexMapEventFactory() {  
    // The module builds a new JsFailFactory each time; a null from it throws NullPointerException
    // with the message below rather than being returned.
    return Preconditions.checkNotNull(
        module.provideYandexMapEventFactory(resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
