/*
 * Dagger factory that creates a new PhoneVerificationBuilder on every get() call, using the
 * BelvaRioApplication and HostConfig that its providers supply at that moment. Each builder keeps
 * the application as its context together with that config, and calling build on it yields a
 * controller. The static create method and the constructor produce equivalent factories.
 */
package belvario.carpool.ride.share.services.auth;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.remoteconfig.HostConfig;

public final class PhoneVerificationBuilderFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<BelvaRioApplication> appProvider;
  private final javax.inject.Provider<HostConfig> configProvider;

  public PhoneVerificationBuilderFactory(
      javax.inject.Provider<BelvaRioApplication> appProvider,
      javax.inject.Provider<HostConfig> configProvider) {
      this.appProvider = appProvider;
      this.configProvider = configProvider;
  }

  public static PhoneVerificationBuilderFactory create(javax.inject.Provider<BelvaRioApplication> appProvider,
      javax.inject.Provider<HostConfig> configProvider) {
    return new PhoneVerificationBuilderFactory(appProvider, configProvider);
  }

  public PhoneVerificationBuilder createInstance() {
    return new PhoneVerificationBuilder(appProvider.get(), configProvider.get());
  }

  @Override
  public Object get() {
    return createInstance();
  }
}
