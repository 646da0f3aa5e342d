/*
 * Builds the licence verification component for this activity, bound to it as the view. The
 * Application must implement Provider and hand back an ApplicationComponent, or the casts throw
 * ClassCastException.
 */
package belvario.carpool.ride.share.ui.profile.verification.licence;

import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.verification.VerificationComponent;
import belvario.carpool.ride.share.ui.profile.verification.VerifyActivity;

public class LicenceVerifyActivity extends VerifyActivity {
    @Override
    protected VerificationComponent createPresenter() {
        ApplicationComponent component = (ApplicationComponent) ((Provider) getApplication()).get();
        return component.getLicenceVerificationComponent().setView(this).build();
    }
}
