/*
 * Supplies a SearchUrlBuilder by passing a ResourceProvider, fetched from the injected provider,
 * to SearchModule.provideDeepLink. get and getDeepLink follow the same path. A null from the
 * module makes checkNotNull throw with the given message rather than return null.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.deeplink.SearchUrlBuilder;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeepLinkFactory implements Factory<SearchUrlBuilder> {
  private final SearchModule module;

  private final Provider<ResourceProvider> serviceProvider;

  public DeepLinkFactory(SearchModule module, Provider<ResourceProvider> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static DeepLinkFactory create(SearchModule module,
      Provider<ResourceProvider> serviceProvider) {
    return new DeepLinkFactory(module, serviceProvider);
  }

  @Override
  public SearchUrlBuilder get() {
    return getDeepLink();
  }

  /**
   * A ResourceProvider is requested from the provider on every call, so whether it is reused
   * depends on that provider's scope.
   */
  public SearchUrlBuilder getDeepLink() {
    return Preconditions.checkNotNull(
        module.provideDeepLink(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
