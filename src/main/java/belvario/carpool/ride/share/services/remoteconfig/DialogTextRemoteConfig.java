/*
 * Binds one dialog to three Remote Config keys given at construction and resolves each key to its
 * string only when a getter runs, so the same instance reflects later config activations.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class DialogTextRemoteConfig implements DialogTextProvider {
  private final FirebaseRemoteConfig remoteConfig;
  private final String titleKey;
  private final String textKey;
  private final String buttonKey;

  DialogTextRemoteConfig(FirebaseRemoteConfig remoteConfig, String titleKey, String textKey, String buttonKey) {
    this.remoteConfig = remoteConfig;
    this.titleKey = titleKey;
    this.textKey = textKey;
    this.buttonKey = buttonKey;
  }

  @Override
  public String getTitle() {
    return getString(titleKey);
  }

  @Override
  public String getText() {
    return getString(textKey);
  }

  @Override
  public String getButtonText() {
    return getString(buttonKey);
  }

  /**
   * Protected so subclasses can resolve extra keys through the same Remote Config instance.
   */
  protected String getString(String key) {
    return remoteConfig.getString(key);
  }
}
