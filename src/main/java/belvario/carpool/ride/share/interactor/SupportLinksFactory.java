/*
 * Wraps two providers so dependency injection can build SupportLinks. The resource provider is
 * passed first and the timing config second, matching the SupportLinks constructor.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.services.remoteconfig.TimingConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

/**
 * Both dependencies are read from their providers on every call, and each call returns a new
 * SupportLinks.
 */
public final class SupportLinksFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ResourceProvider> resourcesProvider;
  private final javax.inject.Provider<TimingConfig> remoteConfigProvider;

  public SupportLinksFactory(
      javax.inject.Provider<ResourceProvider> resourcesProvider,
      javax.inject.Provider<TimingConfig> remoteConfigProvider) {
    this.resourcesProvider = resourcesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Returns a new factory, not a SupportLinks. The providers are not read here, only later when
   * get() or provideSupportLinks() runs.
   */
  public static SupportLinksFactory create(
      javax.inject.Provider<ResourceProvider> resourcesProvider,
      javax.inject.Provider<TimingConfig> remoteConfigProvider) {
    return new SupportLinksFactory(resourcesProvider, remoteConfigProvider);
  }

  public SupportLinks provideSupportLinks() {
    return new SupportLinks(
        resourcesProvider.get(), remoteConfigProvider.get());
  }

  @Override
  public Object get() {
    // The Factory interface is used raw, so this returns Object.
    return provideSupportLinks();
  }
}
