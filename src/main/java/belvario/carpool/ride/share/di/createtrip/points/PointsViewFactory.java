/*
 * Supplies the points screen's ComponentView by resolving an AnalyticsTracker and a
 * RoutePointEvents title and passing both to PointsModule.createView. The title it expects is the
 * type PointsTitleFactory yields, so the two factories can be chained to give the view its
 * resource-based screen name.
 */
package belvario.carpool.ride.share.di.createtrip.points;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.ui.components.ComponentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PointsViewFactory implements Factory {
  private final PointsModule module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<RoutePointEvents> titleProvider;

  public PointsViewFactory(
      PointsModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RoutePointEvents> titleProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.titleProvider = titleProvider;
  }

  public static PointsViewFactory create(
      PointsModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RoutePointEvents> titleProvider) {
    return new PointsViewFactory(module, analyticsProvider, titleProvider);
  }

  @Override
  public Object get() {
    return provideView();
  }

  /**
   * The tracker is fetched before the title. A null ComponentView from the module is rejected with
   * a NullPointerException carrying the message below.
   */
  public ComponentView provideView() {
    return Preconditions.checkNotNull(
        module.createView(analyticsProvider.get(), titleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
