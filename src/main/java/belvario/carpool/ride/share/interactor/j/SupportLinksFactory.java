package belvario.carpool.ride.share.interactor.j;

import belvario.carpool.ride.share.services.remoteconfig.TimingConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

/**
 * Both dependencies are read from their providers on every call, and each call returns a new
 * SupportLinks.
 */
public final class SupportLinksFactory implements a.a.c {
  private final javax.a.a_2<ResourceProvider> resourcesProvider;
  private final javax.a.a_2<TimingConfig> remoteConfigProvider;

  public SupportLinksFactory(
      javax.a.a_2<ResourceProvider> resourcesProvider,
      javax.a.a_2<TimingConfig> remoteConfigProvider) {
    this.resourcesProvider = resourcesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static SupportLinksFactory create(
      javax.a.a_2<ResourceProvider> resourcesProvider,
      javax.a.a_2<TimingConfig> remoteConfigProvider) {
    return new SupportLinksFactory(resourcesProvider, remoteConfigProvider);
  }

  public SupportLinks provideSupportLinks() {
    return new SupportLinks(
        resourcesProvider.get(), remoteConfigProvider.get());
  }

  @Override
  public Object get() {
    return provideSupportLinks();
  }
}
