/*
 * Adapts RepeatTripModule.provideEventFactory to Dagger's Factory interface. Each get() pulls a
 * ResourceProvider and a RepeatTripEventFactory.From from its providers. The module reads the
 * copy_ride_dlg string and builds a new RepeatTripEventFactory from that string and the From
 * value. A null result throws NullPointerException.
 */
package belvario.carpool.ride.share.repeattrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class ProvideEventFactoryFactory implements Factory {
    private final RepeatTripModule module;
    /**
     * Despite its name, this field supplies the ResourceProvider used for the string lookup.
     */
    private final javax.inject.Provider<ResourceProvider> serviceProvider;
    private final javax.inject.Provider<RepeatTripEventFactory.From> fromProvider;

    public ProvideEventFactoryFactory(RepeatTripModule module, javax.inject.Provider<ResourceProvider> serviceProvider, javax.inject.Provider<RepeatTripEventFactory.From> fromProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.fromProvider = fromProvider;
    }

    public RepeatTripEventFactory provideEventFactory() {
        // The resource provider is read before the source, matching the module's parameter order.
        return Preconditions.checkNotNull(this.module.provideEventFactory(this.serviceProvider.get(), this.fromProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideEventFactoryFactory create(RepeatTripModule module, javax.inject.Provider<ResourceProvider> serviceProvider, javax.inject.Provider<RepeatTripEventFactory.From> fromProvider) {
        return new ProvideEventFactoryFactory(module, serviceProvider, fromProvider);
    }

    @Override
    public Object get() {
        return this.provideEventFactory();
    }
}
