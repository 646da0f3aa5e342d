/*
 * Supplies MapFragmentFactory through AppModule.provideWidgetCache, which constructs a new one
 * with no arguments on each call.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.ui.widgets.map.MapFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetCacheFactory implements Factory<MapFragmentFactory> {
  private final AppModule appModule;

  public WidgetCacheFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static WidgetCacheFactory create(AppModule appModule) {
    return new WidgetCacheFactory(appModule);
  }

  @Override
  public MapFragmentFactory get() {
    return getWidgetCache();
  }

  /**
   * Null-checked like the other factories in this package; a null result raises
   * NullPointerException.
   */
  public MapFragmentFactory getWidgetCache() {
    return Preconditions.checkNotNull(
        appModule.provideWidgetCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
