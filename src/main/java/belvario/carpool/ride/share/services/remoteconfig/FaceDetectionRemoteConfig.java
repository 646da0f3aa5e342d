/*
 * Answers the face detection switch from the boolean Remote Config key face_detection_enabled,
 * queried on every call rather than cached.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FaceDetectionRemoteConfig implements FaceDetectionProvider {
  private final FirebaseRemoteConfig remoteConfig;

  FaceDetectionRemoteConfig(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  @Override
  public boolean isFaceDetectionEnabled() {
    return remoteConfig.getBoolean("face_detection_enabled");
  }
}
