/*
 * Builds a dialog text reader for each verification dialog from a shared key prefix, appending
 * _title, _text and _btn. A new reader is created on every call and holds only key names, so text
 * is looked up when its getters run, not when the reader is made. Adding a dialog means following
 * the same three-key pattern.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class VerificationDialogsRemoteConfig implements VerificationDialogsProvider {
  private final FirebaseRemoteConfig remoteConfig;

  VerificationDialogsRemoteConfig(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  @Override
  public DialogTextProvider getPassportVerificationDialog() {
    return new DialogTextRemoteConfig(remoteConfig, "passport_verif_dlg_title", "passport_verif_dlg_text", "passport_verif_dlg_btn");
  }

  @Override
  public DialogTextProvider getPassportPendingDialog() {
    return new DialogTextRemoteConfig(remoteConfig, "passport_pending_dlg_title", "passport_pending_dlg_text", "passport_pending_dlg_btn");
  }

  @Override
  public DialogTextProvider getDrLicenceVerificationDialog() {
    return new DialogTextRemoteConfig(remoteConfig, "dr_licence_verif_dlg_title", "dr_licence_verif_dlg_text", "dr_licence_verif_dlg_btn");
  }

  @Override
  public DialogTextProvider getCarRegistrationFixDialog() {
    return new DialogTextRemoteConfig(remoteConfig, "car_registration_fix_dlg_title", "car_registration_fix_dlg_text", "car_registration_fix_dlg_btn");
  }

  @Override
  public DialogTextProvider getCarRegistrationReadyDialog() {
    return new DialogTextRemoteConfig(remoteConfig, "car_registration_ready_dlg_title", "car_registration_ready_dlg_text", "car_registration_ready_dlg_btn");
  }

  @Override
  public DialogTextProvider getAllDocsVerificationDialog() {
    return new DialogTextRemoteConfig(remoteConfig, "all_docs_verif_dlg_title", "all_docs_verif_dlg_text", "all_docs_verif_dlg_btn");
  }
}
