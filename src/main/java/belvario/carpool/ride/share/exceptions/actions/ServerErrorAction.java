/*
 * Shows a server-supplied error message on the attached view. When there is no usable message, it
 * falls back to a string resource fixed at construction.
 */
package belvario.carpool.ride.share.exceptions.actions;

import belvario.carpool.ride.share.domain.ServerError;
import belvario.carpool.ride.share.exceptions.ErrorHandler;
import belvario.carpool.ride.share.util.StringUtils;

public class ServerErrorAction extends ViewAction {

    private final int messageResId;

    public ServerErrorAction(int resourceId) {
        this.messageResId = resourceId;
    }

    /**
     * Only reached with a non-null message: non-empty text is shown as is, while an empty string
     * still falls back to the resource.
     */
    private void handleWithMessage(ErrorHandler errorView, ServerError serverError) {
        String message = serverError.message();
        if (!StringUtils.isNullOrEmpty(message)) {
            errorView.showMessage(message);
        } else {
            showDefault(errorView);
        }
    }

    /**
     * Nothing is shown without a view. A null serverError goes to the default, and a message ""
     * also goes to the default via handleWithMessage. A message "Seat taken" goes to
     * showMessage("Seat taken").
     */
    public void handle(ServerError serverError) {

        ErrorHandler errorView = getView();
        if (errorView == null) return;
        if (serverError == null || serverError.message() == null) {
           showDefault(errorView);
        } else {
            handleWithMessage(errorView, serverError);
        }
    }

    /**
     * Package-private and not final, so subclasses in this package can replace the fallback.
     */
    void showDefault(ErrorHandler errorView) {
        errorView.showError(messageResId);
    }

}
