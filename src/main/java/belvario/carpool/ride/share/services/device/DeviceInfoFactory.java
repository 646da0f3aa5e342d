package belvario.carpool.ride.share.services.device;

import belvario.carpool.ride.share.services.networkstate.NetworkStateProvider;
import belvario.carpool.ride.share.util.ScreenMetrics;

/**
 * Builds a new DeviceInfo on every call.
 */
public final class DeviceInfoFactory implements a.a.c {
  private final javax.a.a_2<DeviceIdProvider> deviceIdProvider;
  private final javax.a.a_2<NetworkStateProvider> networkStateProvider;
  private final javax.a.a_2<ScreenMetrics> screenMetrics;

  public DeviceInfoFactory(
      javax.a.a_2<DeviceIdProvider> deviceIdProvider,
      javax.a.a_2<NetworkStateProvider> networkStateProvider,
      javax.a.a_2<ScreenMetrics> screenMetrics) {
      this.deviceIdProvider = deviceIdProvider;
      this.networkStateProvider = networkStateProvider;
      this.screenMetrics = screenMetrics;
  }

  public static DeviceInfoFactory create(javax.a.a_2<DeviceIdProvider> deviceIdProvider,
      javax.a.a_2<NetworkStateProvider> networkStateProvider,
      javax.a.a_2<ScreenMetrics> screenMetrics) {
    return new DeviceInfoFactory(deviceIdProvider, networkStateProvider, screenMetrics);
  }

  public DeviceInfo createInstance() {
    // All three providers are read on each call. The timezone and Build values are captured again
    // each time.
    return new DeviceInfo(deviceIdProvider.get(), networkStateProvider.get(), screenMetrics.get());
  }

  @Override
  public Object get() {
    // Same as createInstance(), returned as Object.
    return createInstance();
  }
}
