/*
 * Ties a sign-out controller to a UI component's lifecycle and calls its detach method when the
 * component is destroyed.
 */
package belvario.carpool.ride.share.ui.auth;

import belvario.carpool.ride.share.services.auth.SignOutController;
import belvario.carpool.ride.share.ui.components.ComponentBase;

public class AuthSessionReleaser extends ComponentBase {
    private final SignOutController sessionManager;

    public AuthSessionReleaser(SignOutController sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onDestroy() {
        sessionManager.detach();
    }

}
