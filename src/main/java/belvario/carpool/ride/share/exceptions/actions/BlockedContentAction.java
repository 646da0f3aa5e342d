/*
 * Shows the fixed content_was_blocked string on the attached error view, and does nothing while no
 * view is attached.
 */
package belvario.carpool.ride.share.exceptions.actions;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.ErrorHandler;

public class BlockedContentAction extends ViewAction {
    public void handle() {
        ErrorHandler errorView = getView();
        if (errorView != null) {
            errorView.showError(R.string.content_was_blocked);
        }
    }
}
