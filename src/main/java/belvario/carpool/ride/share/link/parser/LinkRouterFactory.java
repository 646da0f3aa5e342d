/*
 * Dagger factory that builds a new LinkRouter from the injected ResourceProvider on every get
 * call. Each call therefore returns a separate router with its own parser list.
 */
package belvario.carpool.ride.share.link.parser;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkRouterFactory implements Factory<LinkRouter> {

    private final Provider<ResourceProvider> provider;

    public LinkRouterFactory(Provider<ResourceProvider> provider) {
        this.provider = provider;
    }

    public static LinkRouterFactory create(Provider<ResourceProvider> secondSource) {
        return new LinkRouterFactory(secondSource);
    }

    @Override
    public LinkRouter get() {
        return newLinkRouter();
    }

    public LinkRouter newLinkRouter() {
        // provider.get() runs for each router built, not once in the constructor.
        return new LinkRouter(provider.get());
    }
}
