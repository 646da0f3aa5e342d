/*
 * Dagger factory for RoutePointEvents: each provide call reads a resource provider and passes it
 * to CreateTripModule.provideTripScreenAnalytics, which labels the factory with the trip-create
 * screen string.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTripScreenAnalyticsFactory implements Factory {
  private final CreateTripModule module;

  private final Provider<ResourceProvider> serviceProvider;

  public ProvideTripScreenAnalyticsFactory(CreateTripModule module,
      Provider<ResourceProvider> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public RoutePointEvents provide() {
    // The screen string is looked up anew on each call. A null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideTripScreenAnalytics(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory type, so get returns Object.
   */
  @Override
  public Object get() {
    return provide();
  }

  public static ProvideTripScreenAnalyticsFactory create(CreateTripModule module,
      Provider<ResourceProvider> serviceProvider) {
    return new ProvideTripScreenAnalyticsFactory(module, serviceProvider);
  }
}
