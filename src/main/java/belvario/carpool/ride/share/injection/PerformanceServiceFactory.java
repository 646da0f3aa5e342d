/*
 * Each request resolves both dependencies and calls the module again, so neither get() nor
 * providePerformanceService() caches a PerformanceMonitor; any reuse has to come from AppModule or
 * from a scoped wrapper around this factory.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import com.google.firebase.perf.FirebasePerformance;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the PerformanceMonitor from AppModule.providePerformanceTracer. It takes
 * FirebasePerformance and RemoteConfig from their providers.
 */
public final class PerformanceServiceFactory implements Factory {
  private final AppModule module;

  /**
   * This provider is resolved before remoteConfigProvider on every call, because Java evaluates
   * the arguments of providePerformanceTracer left to right.
   */
  private final javax.inject.Provider<FirebasePerformance> performanceProvider;

  private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

  public PerformanceServiceFactory(AppModule module,
      javax.inject.Provider<FirebasePerformance> performanceProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.performanceProvider = performanceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    return providePerformanceService();
  }

  public static PerformanceServiceFactory create(AppModule module,
      javax.inject.Provider<FirebasePerformance> performanceProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new PerformanceServiceFactory(module, performanceProvider, remoteConfigProvider);
  }

  public PerformanceMonitor providePerformanceService() {
    // If either provider throws, providePerformanceTracer is not called; if it returns null,
    // checkNotNull throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.providePerformanceTracer(performanceProvider.get(), remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
