/*
 * Builds FeedbackInteractor objects for dependency injection. The constructor stores six
 * providers, and get() or provideFeedbackInteractor() takes one value from each and calls the
 * package-private FeedbackInteractor constructor, which this class can reach only because it is in
 * the same package. The static create skips the providers entirely and takes ready values instead.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.network.params.RequestParameters;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.link.parser.DeepLinkResolver;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class FeedbackInteractorFactory implements dagger.internal.Factory {
  /**
   * This provider's String becomes the interactor's allowed domain, not a page URL to load.
   */
  private javax.inject.Provider<String> urlProvider;
  private javax.inject.Provider<ProfileLoader> profileRepositoryProvider;
  private javax.inject.Provider<ResourceProvider> resourcesProvider;
  private javax.inject.Provider<DeepLinkResolver> deepLinkResolverProvider;
  private javax.inject.Provider<RequestParameters> paramsProvider;
  private javax.inject.Provider<DeferredFetcher> apiProvider;

  public FeedbackInteractorFactory(javax.inject.Provider<String> urlProvider, javax.inject.Provider<ProfileLoader> profileRepositoryProvider, javax.inject.Provider<ResourceProvider> resourcesProvider, javax.inject.Provider<DeepLinkResolver> deepLinkResolverProvider, javax.inject.Provider<RequestParameters> paramsProvider, javax.inject.Provider<DeferredFetcher> apiProvider) {
    this.urlProvider = urlProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkResolverProvider = deepLinkResolverProvider;
    this.paramsProvider = paramsProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Builds directly from ready instances without using the provider fields. The String is passed
   * to the gate as its allowed domain, and the argument order differs from the field order.
   */
  public static FeedbackInteractor create(
      DeepLinkResolver resolver,
      String urlProvider,
      DeferredFetcher apiProvider,
      ResourceProvider resourcesProvider,
      RequestParameters paramsProvider,
      ProfileLoader profileRepositoryProvider) {
    return new FeedbackInteractor(
        resolver,
        urlProvider,
        apiProvider,
        resourcesProvider,
        paramsProvider,
        profileRepositoryProvider);
  }

  /**
   * Reads all six providers on every call and returns a new interactor each time.
   */
  public FeedbackInteractor provideFeedbackInteractor() {
    // The arguments follow the constructor's parameter order: resolver, allowed-domain String,
    // fetcher, resources, request parameters, then profile loader. This differs from the order in
    // which the fields are declared.
    return new FeedbackInteractor(
        deepLinkResolverProvider.get(), urlProvider.get(), apiProvider.get(), resourcesProvider.get(), paramsProvider.get(), profileRepositoryProvider.get());
  }

  @Override
  public Object get() {
    // The Factory interface is used raw, so get() returns Object and callers must cast the result
    // to FeedbackInteractor.
    return provideFeedbackInteractor();
  }
}
