/*
 * Adapts PostCreateTripModule.provideCancelFactory to Dagger's Factory interface. Each get()
 * fetches a ResourceProvider from its provider, and the module reads the trip_create string from
 * it to build a CancelFactory. A null result fails with NullPointerException.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.services.analytics.factories.CancelFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class ProvideEventFactoryFactoryFromModule implements Factory {
    private final PostCreateTripModule module;
    private final javax.inject.Provider<ResourceProvider> resourceProvider;

    public ProvideEventFactoryFactoryFromModule(PostCreateTripModule module, javax.inject.Provider<ResourceProvider> resourceProvider) {
        this.module = module;
        this.resourceProvider = resourceProvider;
    }

    public CancelFactory provideEventFactory() {
        // Nothing is cached, so two calls read the string twice and produce two separate
        // CancelFactory objects.
        return Preconditions.checkNotNull(this.module.provideCancelFactory(this.resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideEventFactoryFactoryFromModule create(PostCreateTripModule module, javax.inject.Provider<ResourceProvider> resourceProvider) {
        return new ProvideEventFactoryFactoryFromModule(module, resourceProvider);
    }

    @Override
    public Object get() {
        return this.provideEventFactory();
    }
}
