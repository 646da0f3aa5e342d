/*
 * Dagger Factory that assembles a PromoCodeEventFactory from two injected providers: a
 * ResourceProvider and a PromoCodeEventFactory.Where value. Each get() pulls from both providers
 * and builds a new instance, so nothing is cached here.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoCodeEventFactoryProvider implements Factory<PromoCodeEventFactory> {
    private final Provider<ResourceProvider> servicesProvider;
    private final Provider<PromoCodeEventFactory.Where> whereProvider;

    public PromoCodeEventFactoryProvider(Provider<ResourceProvider> provider, Provider<PromoCodeEventFactory.Where> whereProvider) {
        servicesProvider = provider;
        this.whereProvider = whereProvider;
    }

    public static PromoCodeEventFactoryProvider of(Provider<ResourceProvider> provider, Provider<PromoCodeEventFactory.Where> whereProvider) {
        return new PromoCodeEventFactoryProvider(provider, whereProvider);
    }

    public PromoCodeEventFactory createPromoCodeEventFactory() {
        // The resource provider is fetched before the Where value, matching the constructor's
        // argument order.
        return new PromoCodeEventFactory(servicesProvider.get(), whereProvider.get());
    }

    @Override
    public PromoCodeEventFactory get() {
        return createPromoCodeEventFactory();
    }
}
