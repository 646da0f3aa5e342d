package belvario.carpool.ride.share.ui.profile.verification;

import belvario.carpool.ride.share.base.Lifecycle;

/**
 * Extends Lifecycle so VerifyActivity can wrap it in PresenterLifecycle.
 */
public interface BackPressHandler extends Lifecycle {
    void onBackPressed();
}
