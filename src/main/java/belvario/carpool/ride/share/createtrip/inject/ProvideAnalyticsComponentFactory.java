/*
 * Dagger factory for the analytics ComponentBase: each provide call reads a tracker and a
 * route-point event factory from their providers and passes them to
 * CreateTripModule.provideAnalyticsComponent.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAnalyticsComponentFactory implements Factory {
  private final CreateTripModule module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<RoutePointEvents> factoryProvider;

  public ProvideAnalyticsComponentFactory(CreateTripModule module,
      Provider<AnalyticsTracker> analyticsProvider, Provider<RoutePointEvents> factoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public ComponentBase provide() {
    // The providers are asked on every call rather than at construction. A null from the module
    // method throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideAnalyticsComponent(analyticsProvider.get(), factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Implements the raw Factory type, so get returns Object; provide gives the typed result.
   */
  @Override
  public Object get() {
    return provide();
  }

  public static ProvideAnalyticsComponentFactory create(CreateTripModule module,
      Provider<AnalyticsTracker> analyticsProvider, Provider<RoutePointEvents> factoryProvider) {
    return new ProvideAnalyticsComponentFactory(module, analyticsProvider, factoryProvider);
  }
}
