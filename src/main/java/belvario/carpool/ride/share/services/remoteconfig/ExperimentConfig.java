/*
 * Exposes the experiment identifier stored under a platform-specific Remote Config key, read fresh
 * on each call.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ExperimentConfig {
  private final FirebaseRemoteConfig remoteConfig;

  public ExperimentConfig(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  public String getExperimentId() {
    return remoteConfig.getString("experiment_id_Android");
  }
}
