/*
 * Dagger factory that builds a new DeviceInfo on every get() call, pulling a DeviceIdProvider, a
 * NetworkStateProvider and ScreenMetrics from their providers at that moment. DeviceInfo reads the
 * build fields and the time zone in its constructor, so each get() captures those values afresh.
 * The static create method and the constructor produce equivalent factories.
 */
package belvario.carpool.ride.share.services.device;

import belvario.carpool.ride.share.services.networkstate.NetworkStateProvider;
import belvario.carpool.ride.share.util.ScreenMetrics;

public final class DeviceInfoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<DeviceIdProvider> deviceIdProvider;
  private final javax.inject.Provider<NetworkStateProvider> networkStateProvider;
  private final javax.inject.Provider<ScreenMetrics> screenMetrics;

  public DeviceInfoFactory(
      javax.inject.Provider<DeviceIdProvider> deviceIdProvider,
      javax.inject.Provider<NetworkStateProvider> networkStateProvider,
      javax.inject.Provider<ScreenMetrics> screenMetrics) {
      this.deviceIdProvider = deviceIdProvider;
      this.networkStateProvider = networkStateProvider;
      this.screenMetrics = screenMetrics;
  }

  public static DeviceInfoFactory create(javax.inject.Provider<DeviceIdProvider> deviceIdProvider,
      javax.inject.Provider<NetworkStateProvider> networkStateProvider,
      javax.inject.Provider<ScreenMetrics> screenMetrics) {
    return new DeviceInfoFactory(deviceIdProvider, networkStateProvider, screenMetrics);
  }

  public DeviceInfo createInstance() {
    // The arguments follow the DeviceInfo constructor's order: ID provider, network state, then
    // screen metrics.
    return new DeviceInfo(deviceIdProvider.get(), networkStateProvider.get(), screenMetrics.get());
  }

  @Override
  public Object get() {
    return createInstance();
  }
}
