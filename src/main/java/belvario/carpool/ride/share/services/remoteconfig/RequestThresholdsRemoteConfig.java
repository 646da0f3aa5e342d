/*
 * Reads the yellow and red thresholds from two Remote Config long keys on each call; the values
 * are returned as stored, with no check that yellow stays below red.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RequestThresholdsRemoteConfig implements RequestThresholdsProvider {
  private final FirebaseRemoteConfig remoteConfig;

  RequestThresholdsRemoteConfig(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  private long getLong(String key) {
    return remoteConfig.getLong(key);
  }

  @Override
  public long getYellowThreshold() {
    return getLong("requests_yellow_threshold");
  }

  @Override
  public long getRedThreshold() {
    return getLong("requests_red_threshold");
  }
}
