/*
 * Supplies the InfoDialogEventFactory for trip details. Each request fetches the ResourceProvider
 * from its Provider and asks TripDetailsModule.createInfoDialogEventFactory to build the factory
 * from it.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoDialogEventFactoryProvider implements Factory {
    private final TripDetailsModule module;
    private final Provider<ResourceProvider> servicesProvider;

    public InfoDialogEventFactoryProvider(final TripDetailsModule module, final Provider<ResourceProvider> servicesProvider) {
        this.module = module;
        this.servicesProvider = servicesProvider;
    }

    public static InfoDialogEventFactoryProvider create(final TripDetailsModule module, final Provider<ResourceProvider> servicesProvider) {
        return new InfoDialogEventFactoryProvider(module, servicesProvider);
    }

    public InfoDialogEventFactory provideInfoDialogEventFactory() {
        // The ResourceProvider is read at this call rather than at construction. A null result
        // from the module is turned into a NullPointerException carrying the message shown.
        return Preconditions.checkNotNull(module.createInfoDialogEventFactory(servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideInfoDialogEventFactory();
    }
}
