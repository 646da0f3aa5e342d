package belvario.carpool.ride.share.services.auth;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.remoteconfig.HostConfig;

/**
 * Builds a new PhoneVerificationBuilder on every call.
 */
public final class PhoneVerificationBuilderFactory implements a.a.c {
  private final javax.a.a_2<BelvaRioApplication> appProvider;
  private final javax.a.a_2<HostConfig> configProvider;

  public PhoneVerificationBuilderFactory(
      javax.a.a_2<BelvaRioApplication> appProvider,
      javax.a.a_2<HostConfig> configProvider) {
      this.appProvider = appProvider;
      this.configProvider = configProvider;
  }

  public static PhoneVerificationBuilderFactory create(javax.a.a_2<BelvaRioApplication> appProvider,
      javax.a.a_2<HostConfig> configProvider) {
    return new PhoneVerificationBuilderFactory(appProvider, configProvider);
  }

  public PhoneVerificationBuilder createInstance() {
    // Both providers are read on each call, so each builder gets the current application and host
    // config.
    return new PhoneVerificationBuilder(appProvider.get(), configProvider.get());
  }

  @Override
  public Object get() {
    // Same as createInstance(), returned as Object.
    return createInstance();
  }
}
