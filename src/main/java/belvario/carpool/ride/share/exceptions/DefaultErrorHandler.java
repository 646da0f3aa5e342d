/*
 * Turns each kind of error that the dispatcher reports into one action taken from the shared
 * ErrorHandlerSet. It does this by calling that action's handle or showMessage. The
 * ErrorHandlerSet passed in is the only state it keeps. What each action actually shows or opens
 * depends on the views or navigators attached to those actions. isHandled answers false, so
 * ErrorDispatcher goes on to one of the callbacks here.
 */
package belvario.carpool.ride.share.exceptions;

import belvario.carpool.ride.share.exceptions.actions.ShowErrorAction;
import belvario.carpool.ride.share.util.StringUtils;

public final class DefaultErrorHandler implements ExceptionHandler {

    /**
     * Source of every action this handler invokes; the same set is used for the handler's whole
     * lifetime.
     */
    private final ErrorHandlerSet errorActions;

    public DefaultErrorHandler(ErrorHandlerSet errorActions) {
        this.errorActions = errorActions;
    }

    /**
     * Shows the exception's own message when it is neither null nor empty, and otherwise falls
     * back to the action's handle. For example, a message "Timeout" goes to showMessage, while
     * null or "" goes to handle.
     */
    private void handleInternalError(ShowErrorAction internalBinder, InternalException exception) {
        if (!StringUtils.isNullOrEmpty(exception.getMessage())) {
            internalBinder.showMessage(exception.getMessage());
        } else {
            internalBinder.handle();
        }
    }

    @Override
    public void onAuthError(AuthException exception) {
        errorActions.getAuthErrorBinder().handle();
    }

    @Override
    public void onBlockedContent(BlockedContentException exception) {
        errorActions.getIgnoreBinder().handle();
    }

    @Override
    public void onBlockedUser(BlockedUserException authException) {
        errorActions.getBlockedContentBinder().handle();
    }

    @Override
    public void onDeprecatedError(DeprecatedErrorException exception) {
        errorActions.getExitBinder().handle();
    }

    @Override
    public void onIgnored(IgnoreException exception) {
        errorActions.getInternalBinder().handle();
    }

    @Override
    public void onInternalError(InternalException internalException) {
        // Retryable internal errors use the deprecated binder and the others use the reload
        // binder. Both must be ShowErrorAction instances, since handleInternalError takes that
        // type.
        handleInternalError(internalException.isRetryable() ? errorActions.getDeprecatedBinder() : errorActions.getReloadBinder(), internalException);
    }

    @Override
    public void onNeedApprove(NeedApproveException exception) {
        // Passes the ServerError carried by the exception on to the action, which is something
        // most callbacks here do not do.
        errorActions.getBlockedUserBinder().handle(exception.getServerError());
    }

    @Override
    public void onNetworkError(NetworkErrorException exception) {
        errorActions.getServerMessageBinder().handle();
    }

    @Override
    public void onServerError(ServerErrorException serverErrorException) {
        errorActions.getImportantMessageBinder().handle(serverErrorException.getServerError());
    }

    @Override
    public void onImportantServerError(ServerErrorException serverErrorException) {
        errorActions.getNetworkMessageBinder().handle(serverErrorException.getServerError());
    }

    @Override
    public boolean isHandled(Throwable throwable) {
        // Returning false lets ErrorDispatcher route every throwable to exactly one of the
        // callbacks in this class.
        return false;
    }

    @Override
    public void onUnhandledError(Throwable throwable) {
        // Any throwable that the dispatcher's instanceof chain does not match ends up here.
        errorActions.getReloadBinder().handle();
    }
}
