/*
 * Dagger factory for the meet-point view-model mapper: each provide call reads a resource provider
 * and the meet-point remote config and passes them to CreateTripModule.provideMeetPointPresenter.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.meetpoint.mapper.MeetPointViewModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMeetPointPresenterFactory implements Factory {
  private final CreateTripModule module;

  private final Provider<ResourceProvider> serviceProvider;

  private final Provider<MeetPointsConfig> remoteConfigProvider;

  public ProvideMeetPointPresenterFactory(CreateTripModule module,
      Provider<ResourceProvider> serviceProvider, Provider<MeetPointsConfig> remoteConfigProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public MeetPointViewModelMapper provide() {
    // The config provider is read on each call, and the module reads the excluded-address value
    // while building, so each new mapper gets the value current at that moment. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMeetPointPresenter(serviceProvider.get(), remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory type, so get returns Object.
   */
  @Override
  public Object get() {
    return provide();
  }

  public static ProvideMeetPointPresenterFactory create(CreateTripModule module,
      Provider<ResourceProvider> serviceProvider, Provider<MeetPointsConfig> remoteConfigProvider) {
    return new ProvideMeetPointPresenterFactory(module, serviceProvider, remoteConfigProvider);
  }
}
