/*
 * Supplies the ProfileEditEvents that TripsListModule builds from a resource string, using a
 * ResourceProvider obtained through its own Provider. get() simply forwards to
 * provideSubscribeEvent.
 */
package belvario.carpool.ride.share.di.trips;

import belvario.carpool.ride.share.services.analytics.factories.ProfileEditEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscribeEventFactoryProvider implements Factory {
    private final TripsListModule module;
    private final Provider<ResourceProvider> servicesProvider;

    public SubscribeEventFactoryProvider(final TripsListModule module, final Provider<ResourceProvider> servicesProvider) {
        this.module = module;
        this.servicesProvider = servicesProvider;
    }

    public static SubscribeEventFactoryProvider create(final TripsListModule module, final Provider<ResourceProvider> servicesProvider) {
        return new SubscribeEventFactoryProvider(module, servicesProvider);
    }

    public ProfileEditEvents provideSubscribeEvent() {
        // Each call reads the ResourceProvider again and asks the module for a new
        // ProfileEditEvents. A null from the module becomes a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideSubscribeEvent(servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideSubscribeEvent();
    }
}
