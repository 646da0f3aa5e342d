/*
 * Verification component that overrides only the edit-document screen, returning a new
 * LicenceVerifyFragment on each call; it is typed as PassportFragment because it extends it.
 */
package belvario.carpool.ride.share.ui.profile.verification.licence;

import belvario.carpool.ride.share.ui.profile.verification.navigation.DefaultVerificationComponent;
import belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment;

public class LicenceFragmentFactory extends DefaultVerificationComponent {
    @Override
    public PassportFragment getEditDocumentFragment() {
        return new LicenceVerifyFragment();
    }
}
