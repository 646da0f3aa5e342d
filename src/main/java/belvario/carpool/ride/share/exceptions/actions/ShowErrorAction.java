/*
 * Shows either the fixed empty_view_server_error string or caller-given text on the attached error
 * view. Both calls do nothing while no view is attached. DefaultErrorHandler uses showMessage for
 * non-empty internal error messages and handle otherwise.
 */
package belvario.carpool.ride.share.exceptions.actions;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.ErrorHandler;

public class ShowErrorAction extends ViewAction {

    public void handle() {
        ErrorHandler errorView = getView();
        if (errorView != null) {
            errorView.showError(R.string.empty_view_server_error);
        }
    }


    public void showMessage(String message) {
        ErrorHandler errorView = getView();
        if (errorView != null) {
            errorView.showMessage(message);
        }
    }
}
