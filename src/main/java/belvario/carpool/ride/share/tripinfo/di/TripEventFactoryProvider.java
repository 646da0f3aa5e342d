/*
 * Supplies the CommonDialogFactory for trip info by handing a ResourceProvider to
 * TripDetailsModule.createTripDetailsTracker. get() returns the same result as
 * provideTripEventFactory, typed as Object.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripEventFactoryProvider implements Factory {
    private final TripDetailsModule module;
    private final Provider<ResourceProvider> servicesProvider;

    public TripEventFactoryProvider(final TripDetailsModule module, final Provider<ResourceProvider> servicesProvider) {
        this.module = module;
        this.servicesProvider = servicesProvider;
    }

    public static TripEventFactoryProvider create(final TripDetailsModule module, final Provider<ResourceProvider> servicesProvider) {
        return new TripEventFactoryProvider(module, servicesProvider);
    }

    public CommonDialogFactory provideTripEventFactory() {
        // Each call reads the Provider and calls the module again, so nothing is cached in this
        // class. A null CommonDialogFactory fails at once with NullPointerException.
        return Preconditions.checkNotNull(module.createTripDetailsTracker(servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideTripEventFactory();
    }
}
