/*
 * Dagger factory for PriceEvents: each provide call reads a resource provider and passes it to
 * CreateTripModule.provideTripScreenEvents. That method labels the factory with the same
 * trip-create screen string the route-point events use.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTripScreenEventsFactory implements Factory {
  private final CreateTripModule module;

  private final Provider<ResourceProvider> serviceProvider;

  public ProvideTripScreenEventsFactory(CreateTripModule module,
      Provider<ResourceProvider> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public PriceEvents provide() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(module.provideTripScreenEvents(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory type, so get returns Object.
   */
  @Override
  public Object get() {
    return provide();
  }

  public static ProvideTripScreenEventsFactory create(CreateTripModule module,
      Provider<ResourceProvider> serviceProvider) {
    return new ProvideTripScreenEventsFactory(module, serviceProvider);
  }
}
