/*
 * Supplies ProfileEditEvents for the subscribe dialog from TripsModule rather than SearchModule.
 * It passes a ResourceProvider, fetched from its provider, to provideSubscribeEvent, which builds
 * the events around the subscribe_add_email string.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.services.analytics.factories.ProfileEditEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscribeEventFactory implements Factory<ProfileEditEvents> {
  private final TripsModule module;

  private final Provider<ResourceProvider> serviceProvider;

  public SubscribeEventFactory(TripsModule module, Provider<ResourceProvider> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static SubscribeEventFactory create(TripsModule module,
      Provider<ResourceProvider> serviceProvider) {
    return new SubscribeEventFactory(module, serviceProvider);
  }

  @Override
  public ProfileEditEvents get() {
    return getSubscribeEvent();
  }

  /**
   * A new ProfileEditEvents is made on each call, and the resource string is looked up each time.
   * A null from the module makes checkNotNull throw.
   */
  public ProfileEditEvents getSubscribeEvent() {
    return Preconditions.checkNotNull(
        module.provideSubscribeEvent(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
