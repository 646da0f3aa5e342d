/*
 * Dagger factory that builds a DeepLinkResolverImpl from a resource provider, a link parser and a
 * referrer holder. Each get asks all three providers again and constructs a new resolver, which
 * re-reads the domain list from resources. Whether resolvers share one ReferrerHolder depends on
 * what its provider returns.
 */
package belvario.carpool.ride.share.services.deeplink;

import belvario.carpool.ride.share.link.deeplink.parser.DeepLinkParser;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import dagger.internal.Factory;

public final class DeepLinkResolverFactory implements Factory<DeepLinkResolverImpl> {

  private final javax.inject.Provider<ResourceProvider> resourceProvider;
  private final javax.inject.Provider<DeepLinkParser> linkFactory;
  private final javax.inject.Provider<ReferrerHolder> referrerHolder;

  public DeepLinkResolverFactory(javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<DeepLinkParser> linkFactory,
      javax.inject.Provider<ReferrerHolder> referrerHolder) {
    this.resourceProvider = resourceProvider;
    this.linkFactory = linkFactory;
    this.referrerHolder = referrerHolder;
  }

  public static DeepLinkResolverFactory create(javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<DeepLinkParser> linkFactory,
      javax.inject.Provider<ReferrerHolder> referrerHolder) {
    return new DeepLinkResolverFactory(resourceProvider, linkFactory, referrerHolder);
  }

  public DeepLinkResolverImpl createResolver() {
    // Arguments follow the constructor's order: resources, parser, holder. That differs from the
    // order of the fields inside DeepLinkResolverImpl.
    return new DeepLinkResolverImpl(resourceProvider.get(), linkFactory.get(), referrerHolder.get());
  }

  @Override
  public DeepLinkResolverImpl get() {
    return createResolver();
  }
}
