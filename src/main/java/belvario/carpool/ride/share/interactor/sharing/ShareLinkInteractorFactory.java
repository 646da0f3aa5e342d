/*
 * Builds a ShareTextInteractor for dagger from a TripShareConfig and a ResourceProvider. Both
 * providers are asked again on every get(), so each injection receives a new instance. The raw
 * Factory type means get() returns Object.
 */
package belvario.carpool.ride.share.interactor.sharing;

import dagger.internal.Factory;

import belvario.carpool.ride.share.services.remoteconfig.TripShareConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class ShareLinkInteractorFactory implements Factory {
  private final javax.inject.Provider<TripShareConfig> remoteConfigProvider;

  private final javax.inject.Provider<ResourceProvider> storageProvider;

  public ShareLinkInteractorFactory(
      javax.inject.Provider<TripShareConfig> remoteConfigProvider,
      javax.inject.Provider<ResourceProvider> storageProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.storageProvider = storageProvider;
  }

  public static ShareLinkInteractorFactory create(
      javax.inject.Provider<TripShareConfig> remoteConfigProvider,
      javax.inject.Provider<ResourceProvider> storageProvider) {
    return new ShareLinkInteractorFactory(remoteConfigProvider, storageProvider);
  }

  /**
   * Declared to return ShareTextInteractor rather than the interface; the config value is passed
   * first and the resource provider second.
   */
  public ShareTextInteractor createShareLinkInteractor() {
    return new ShareTextInteractor(remoteConfigProvider.get(), storageProvider.get());
  }

  @Override
  public Object get() {
    return createShareLinkInteractor();
  }
}
