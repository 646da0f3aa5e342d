/*
 * Supplies the SubscriptionEvents that TripsListModule creates from the trips list screen string.
 * The ResourceProvider comes from a Provider held since construction, and get() forwards to
 * provideTripsListEvent.
 */
package belvario.carpool.ride.share.di.trips;

import belvario.carpool.ride.share.services.analytics.factories.SubscriptionEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripsListEventFactoryProvider implements Factory {
    private final TripsListModule module;
    private final Provider<ResourceProvider> servicesProvider;

    public TripsListEventFactoryProvider(final TripsListModule module, final Provider<ResourceProvider> servicesProvider) {
        this.module = module;
        this.servicesProvider = servicesProvider;
    }

    public static TripsListEventFactoryProvider create(final TripsListModule module, final Provider<ResourceProvider> servicesProvider) {
        return new TripsListEventFactoryProvider(module, servicesProvider);
    }

    public SubscriptionEvents provideTripsListEvent() {
        // The module builds a new SubscriptionEvents on every call. A null result is rejected with
        // NullPointerException rather than handed to the injecting code.
        return Preconditions.checkNotNull(module.provideTripsListEvent(servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideTripsListEvent();
    }
}
