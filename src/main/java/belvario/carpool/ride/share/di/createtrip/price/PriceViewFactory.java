/*
 * Supplies the price screen's ComponentView by resolving an AnalyticsTracker and a PriceEvents
 * title and passing both to PriceModule.createView. The title argument matches what
 * PriceTitleFactory yields, so that factory can feed this one.
 */
package belvario.carpool.ride.share.di.createtrip.price;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.ui.components.ComponentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PriceViewFactory implements Factory {
  private final PriceModule module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<PriceEvents> titleProvider;

  public PriceViewFactory(
      PriceModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PriceEvents> titleProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.titleProvider = titleProvider;
  }

  public static PriceViewFactory create(
      PriceModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PriceEvents> titleProvider) {
    return new PriceViewFactory(module, analyticsProvider, titleProvider);
  }

  @Override
  public Object get() {
    return provideView();
  }

  /**
   * The tracker is read before the title, and each call yields a new ComponentView from the
   * module. A null view is rejected with a NullPointerException instead of being returned.
   */
  public ComponentView provideView() {
    return Preconditions.checkNotNull(
        module.createView(analyticsProvider.get(), titleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
