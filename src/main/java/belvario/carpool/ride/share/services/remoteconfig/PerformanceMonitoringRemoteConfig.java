/*
 * Answers the performance monitoring switch from the boolean Remote Config key
 * firebase_perf_enabled, queried on every call rather than cached.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class PerformanceMonitoringRemoteConfig implements PerformanceMonitoringProvider {
  private final FirebaseRemoteConfig remoteConfig;

  PerformanceMonitoringRemoteConfig(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  @Override
  public boolean isPerformanceEnabled() {
    return remoteConfig.getBoolean("firebase_perf_enabled");
  }
}
