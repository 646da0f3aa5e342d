/*
 * Builds a new SocialInteractorImpl on each get call, pulling both config dependencies from their
 * providers at that moment. The static of method is a constructor shorthand. get returns a raw
 * Object because Factory is implemented without a type argument.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.services.remoteconfig.SocialAuthScreenConfig;
import belvario.carpool.ride.share.services.remoteconfig.SocialProvidersConfig;

public final class SocialInteractorImplProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<SocialProvidersConfig> remoteConfigProvider;

  private final javax.inject.Provider<SocialAuthScreenConfig> stringsProvider;

  public SocialInteractorImplProvider(javax.inject.Provider<SocialProvidersConfig> remoteConfigProvider,
      javax.inject.Provider<SocialAuthScreenConfig> stringsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.stringsProvider = stringsProvider;
  }

  public static SocialInteractorImplProvider of(
      javax.inject.Provider<SocialProvidersConfig> remoteConfigProvider,
      javax.inject.Provider<SocialAuthScreenConfig> stringsProvider) {
    return new SocialInteractorImplProvider(remoteConfigProvider, stringsProvider);
  }

  public SocialInteractorImpl create() {
    // Nothing is cached here, so each call yields a separate interactor.
    return new SocialInteractorImpl(remoteConfigProvider.get(), stringsProvider.get());
  }

  @Override
  public Object get() {
    return create();
  }
}
