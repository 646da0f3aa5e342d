/*
 * Extends the dialog text reader with a fourth Remote Config key for action text, resolved through
 * the inherited getString on every call, so nothing is cached.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class ActionDialogTextConfig extends DialogTextRemoteConfig implements ActionDialogTextProvider {
  private final String actionKey;

  ActionDialogTextConfig(FirebaseRemoteConfig remoteConfig, String titleKey, String textKey, String buttonKey, String actionKey) {
    super(remoteConfig, titleKey, textKey, buttonKey);
    this.actionKey = actionKey;
  }

  @Override
  public String getActionText() {
    return getString(actionKey);
  }
}
