/*
 * Dagger Factory for PromoOnlineEventFactory: every get() obtains a ResourceProvider from the
 * injected provider and builds a new PromoOnlineEventFactory. Each instance therefore resolves its
 * base name from resources when it is created, and none is reused.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoOnlineEventFactoryProvider implements Factory<PromoOnlineEventFactory> {
    private final Provider<ResourceProvider> servicesProvider;

    public PromoOnlineEventFactoryProvider(Provider<ResourceProvider> provider) {
        servicesProvider = provider;
    }

    public static PromoOnlineEventFactoryProvider of(Provider<ResourceProvider> provider) {
        return new PromoOnlineEventFactoryProvider(provider);
    }

    /**
     * Gives the same result as get(): a new object on each call.
     */
    public PromoOnlineEventFactory createPromoOnlineEventFactory() {
        return new PromoOnlineEventFactory(servicesProvider.get());
    }

    @Override
    public PromoOnlineEventFactory get() {
        return createPromoOnlineEventFactory();
    }
}
