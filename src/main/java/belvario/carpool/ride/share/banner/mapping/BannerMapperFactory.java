/*
 * Supplies BannerMapper instances for dependency injection. On every call, get asks the stored
 * provider for a DeepLinkResolver and builds a new mapper with it, so no mapper is reused between
 * calls.
 */
package belvario.carpool.ride.share.banner.mapping;

import belvario.carpool.ride.share.link.parser.DeepLinkResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerMapperFactory implements Factory<BannerMapper> {

    private final Provider<DeepLinkResolver> deepLinkResolverProvider;

    public BannerMapperFactory(Provider<DeepLinkResolver> deepLinkResolverProvider) {
        this.deepLinkResolverProvider = deepLinkResolverProvider;
    }

    public static BannerMapperFactory of(Provider<DeepLinkResolver> deepLinkResolverProvider) {
        return new BannerMapperFactory(deepLinkResolverProvider);
    }

    @Override
    public BannerMapper get() {
        return new BannerMapper(deepLinkResolverProvider.get());
    }
}
