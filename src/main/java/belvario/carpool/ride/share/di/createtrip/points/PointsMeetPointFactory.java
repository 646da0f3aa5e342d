/*
 * Supplies a MeetPointViewModelMapper on demand by pulling a ResourceProvider and a
 * MeetPointsConfig from their providers and handing both to PointsModule.createMeetPointAdapter.
 * The untyped get() delegates to the typed method, and nothing is cached here. Each call therefore
 * builds whatever the module returns, and the module shown makes a new mapper every time.
 */
package belvario.carpool.ride.share.di.createtrip.points;

import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.meetpoint.mapper.MeetPointViewModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PointsMeetPointFactory implements Factory {
  private final PointsModule module;

  private final Provider<ResourceProvider> appContextProvider;

  private final Provider<MeetPointsConfig> remoteConfigProvider;

  public PointsMeetPointFactory(
      PointsModule module,
      Provider<ResourceProvider> appContextProvider,
      Provider<MeetPointsConfig> remoteConfigProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static PointsMeetPointFactory create(
      PointsModule module,
      Provider<ResourceProvider> appContextProvider,
      Provider<MeetPointsConfig> remoteConfigProvider) {
    return new PointsMeetPointFactory(module, appContextProvider, remoteConfigProvider);
  }

  @Override
  public Object get() {
    return provideMeetPointAdapter();
  }

  /**
   * Both providers are read before the module runs. A null result is not returned: Dagger's
   * checkNotNull turns it into a NullPointerException carrying the message below.
   */
  public MeetPointViewModelMapper provideMeetPointAdapter() {
    return Preconditions.checkNotNull(
        module.createMeetPointAdapter(appContextProvider.get(), remoteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
