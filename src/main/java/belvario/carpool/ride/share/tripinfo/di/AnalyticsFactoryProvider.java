/*
 * Supplies the BookingActionFactory for trip details. It passes a ResourceProvider, taken from its
 * Provider on each call, to TripDetailsModule.createTripDetailsEventFactory.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.services.analytics.factories.BookingActionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactoryProvider implements Factory {
    private final TripDetailsModule module;
    private final Provider<ResourceProvider> servicesProvider;

    public AnalyticsFactoryProvider(final TripDetailsModule module, final Provider<ResourceProvider> servicesProvider) {
        this.module = module;
        this.servicesProvider = servicesProvider;
    }

    public static AnalyticsFactoryProvider create(final TripDetailsModule module, final Provider<ResourceProvider> servicesProvider) {
        return new AnalyticsFactoryProvider(module, servicesProvider);
    }

    public BookingActionFactory provideAnalyticsFactory() {
        // The module method named here, createTripDetailsEventFactory, decides which
        // BookingActionFactory is produced. A null result throws NullPointerException with this
        // message rather than being injected.
        return Preconditions.checkNotNull(module.createTripDetailsEventFactory(servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideAnalyticsFactory();
    }
}
