package belvario.carpool.ride.share.exceptions.actions;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.ErrorHandler;

/**
 * Shows the fixed user_was_blocked string on the attached error view; a call made while no view is
 * attached has no effect.
 */
public class BlockedUserAction extends ViewAction {
    public void handle() {
        ErrorHandler errorView = getView();
        if (errorView != null) {
            errorView.showError(R.string.user_was_blocked);
        }
    }
}
