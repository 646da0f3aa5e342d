/*
 * Reads three app-rate numbers and a feedback URL string from Firebase Remote Config, each fetched
 * fresh on every call, so values follow whatever config is currently active.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class AppRateRemoteConfig implements TimingConfig {
  private final FirebaseRemoteConfig remoteConfig;

  AppRateRemoteConfig(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  /**
   * Shared by the three long getters; a key without a value yields the library's default number.
   */
  private long getLong(String key) {
    return remoteConfig.getLong(key);
  }

  @Override
  public long getTimingValueA() {
    return getLong("app_rate_first_launch");
  }

  @Override
  public long getTimingValueB() {
    return getLong("app_rate_show_count");
  }

  @Override
  public long getTimingValueC() {
    return getLong("app_rate_pause_count");
  }

  @Override
  public String getTimingString() {
    return remoteConfig.getString("app_feedback_url");
  }
}
