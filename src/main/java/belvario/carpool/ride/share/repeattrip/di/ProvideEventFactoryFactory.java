package belvario.carpool.ride.share.repeattrip.di;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

/**
 * Factory for RepeatTripModule.provideEventFactory, which needs both a ResourceProvider and a
 * From.
 */
public final class ProvideEventFactoryFactory implements c {
    private final RepeatTripModule module;
    private final javax.a.a_2<ResourceProvider> serviceProvider;
    private final javax.a.a_2<RepeatTripEventFactory.From> fromProvider;

    public ProvideEventFactoryFactory(RepeatTripModule module, javax.a.a_2<ResourceProvider> serviceProvider, javax.a.a_2<RepeatTripEventFactory.From> fromProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.fromProvider = fromProvider;
    }

    /**
     * Nothing is cached. Each call reads both providers, reads the string resource again and
     * builds a new RepeatTripEventFactory.
     */
    public RepeatTripEventFactory provideEventFactory() {
        return f.e(this.module.provideEventFactory(this.serviceProvider.get(), this.fromProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideEventFactoryFactory create(RepeatTripModule module, javax.a.a_2<ResourceProvider> serviceProvider, javax.a.a_2<RepeatTripEventFactory.From> fromProvider) {
        return new ProvideEventFactoryFactory(module, serviceProvider, fromProvider);
    }

    @Override
    public Object get() {
        return this.provideEventFactory();
    }
}
