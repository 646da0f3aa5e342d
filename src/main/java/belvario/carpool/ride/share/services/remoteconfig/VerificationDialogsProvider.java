/*
 * Hands out text providers for six verification dialogs covering passport, driver licence, car
 * registration and all documents together.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface VerificationDialogsProvider {
  DialogTextProvider getPassportVerificationDialog();
  DialogTextProvider getPassportPendingDialog();

  DialogTextProvider getDrLicenceVerificationDialog();
  DialogTextProvider getCarRegistrationFixDialog();
  DialogTextProvider getCarRegistrationReadyDialog();
  DialogTextProvider getAllDocsVerificationDialog();
}
