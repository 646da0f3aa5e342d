/*
 * Shows one string resource, chosen at construction, on the attached error view; calls made while
 * no view is attached do nothing.
 */
package belvario.carpool.ride.share.exceptions.actions;

import belvario.carpool.ride.share.exceptions.ErrorHandler;

public class ResourceErrorAction extends ViewAction {
    /**
     * Resource id handed to showError on every handle call.
     */
    private final int messageResId;

    public ResourceErrorAction(int messageResId) {
        this.messageResId = messageResId;
    }


    public void handle() {
        ErrorHandler errorView = getView();
        if (errorView != null) {
            errorView.showError(messageResId);
        }
    }


}
