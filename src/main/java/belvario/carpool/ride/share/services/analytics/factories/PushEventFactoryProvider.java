/*
 * Dagger Factory for PushEventFactory: each get() takes a ResourceProvider from the injected
 * provider and constructs a new PushEventFactory, which reads its base name from resources at that
 * point. Instances are never cached here.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushEventFactoryProvider implements Factory<PushEventFactory> {
    private final Provider<ResourceProvider> servicesProvider;

    public PushEventFactoryProvider(Provider<ResourceProvider> provider) {
        servicesProvider = provider;
    }

    public static PushEventFactoryProvider of(Provider<ResourceProvider> provider) {
        return new PushEventFactoryProvider(provider);
    }

    public PushEventFactory createPushEventFactory() {
        return new PushEventFactory(servicesProvider.get());
    }

    @Override
    public PushEventFactory get() {
        return createPushEventFactory();
    }
}
