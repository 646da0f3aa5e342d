/*
 * Declares the factory methods DocumentNavigator uses to get each fragment and dialog of the
 * verification flow, so the navigator does not depend on how instances are made;
 * DefaultVerificationComponent returns a fresh instance from each.
 */
package belvario.carpool.ride.share.ui.profile.verification.navigation;

import belvario.carpool.ride.share.ui.profile.verification.available.AvailableDialog;
import belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment;
import belvario.carpool.ride.share.ui.profile.verification.scan.CameraScanFragment;
import belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentDialog;
import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigFragment;

public interface VerificationComponent {
    RemoteConfigFragment getWasSentDocFragment();
    SendDocumentDialog getSendDocDialog();
    PassportFragment getEditDocumentFragment();
    AvailableDialog getAvailableDocDialog();
    /**
     * The fully qualified type separates the intro-package PassportFragment from the edit-package
     * one.
     */
    belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragment getIntroDocFragment();
    CameraScanFragment getScanDocFragment();
}
