/*
 * Builds the points screen's RoutePointEvents title by passing the ResourceProvider from its
 * provider to PointsModule.createTitle. get() delegates to provideTitle.
 */
package belvario.carpool.ride.share.di.createtrip.points;

import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PointsTitleFactory implements Factory {
  private final PointsModule module;

  private final Provider<ResourceProvider> appContextProvider;

  public PointsTitleFactory(
      PointsModule module, Provider<ResourceProvider> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  public static PointsTitleFactory create(
      PointsModule module, Provider<ResourceProvider> appContextProvider) {
    return new PointsTitleFactory(module, appContextProvider);
  }

  @Override
  public Object get() {
    return provideTitle();
  }

  /**
   * Each call reads the provider and asks the module again, so repeated calls create separate
   * RoutePointEvents objects. A null from the module throws instead of being returned.
   */
  public RoutePointEvents provideTitle() {
    return Preconditions.checkNotNull(
        module.createTitle(appContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
