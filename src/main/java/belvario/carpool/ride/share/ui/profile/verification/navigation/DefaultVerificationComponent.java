/*
 * Supplies each fragment and dialog of the document verification flow by creating a new instance
 * on every call, with no caching and no arguments set. DocumentNavigator asks this implementation
 * for an instance when it builds a screen, and copies any screen arguments onto it afterwards.
 */
package belvario.carpool.ride.share.ui.profile.verification.navigation;

import belvario.carpool.ride.share.ui.profile.verification.available.AvailableDialog;
import belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment;
import belvario.carpool.ride.share.ui.profile.verification.scan.CameraScanFragment;
import belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentDialog;
import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigFragment;

public class DefaultVerificationComponent implements VerificationComponent {
    @Override
    public PassportFragment getEditDocumentFragment() {
        return new PassportFragment();
    }

    @Override
    public AvailableDialog getAvailableDocDialog() {
        return new AvailableDialog();
    }

    /**
     * Returns the intro-package PassportFragment, which has the same simple name as the
     * edit-package one imported above, so the fully qualified name keeps the two apart.
     */
    @Override
    public belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragment getIntroDocFragment() {
        return new belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragment();
    }

    @Override
    public CameraScanFragment getScanDocFragment() {
        return new CameraScanFragment();
    }

    @Override
    public RemoteConfigFragment getWasSentDocFragment() {
        return new RemoteConfigFragment();
    }

    @Override
    public SendDocumentDialog getSendDocDialog() {
        return new SendDocumentDialog();
    }
}
