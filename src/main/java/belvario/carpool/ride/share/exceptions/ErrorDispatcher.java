/*
 * Routes a throwable to exactly one callback of an ExceptionHandler by checking its runtime type
 * in a fixed order. The handler first gets a chance to claim the throwable through isHandled.
 * Types not named in the chain go to onUnhandledError.
 */
package belvario.carpool.ride.share.exceptions;

import belvario.carpool.ride.share.domain.ServerError;

public class ErrorDispatcher {

    /**
     * The checks run top to bottom and the first match wins. If one exception type here extends
     * another, its place in the chain decides which callback runs, so moving a branch can change
     * routing.
     */
    public void dispatch(ExceptionHandler exceptionHandler, Throwable exception) {
        // A handler that reports the throwable as handled receives no callback at all.
        if (exceptionHandler.isHandled(exception)) return;
        if (exception instanceof AuthException) {
            exceptionHandler.onAuthError((AuthException) exception);
        } else if (exception instanceof NetworkErrorException) {
            exceptionHandler.onNetworkError((NetworkErrorException) exception);
        } else if (exception instanceof DeprecatedErrorException) {
            exceptionHandler.onDeprecatedError((DeprecatedErrorException) exception);
        } else if (exception instanceof BlockedContentException) {
            exceptionHandler.onBlockedContent((BlockedContentException) exception);
        } else if (exception instanceof BlockedUserException) {
            exceptionHandler.onBlockedUser((BlockedUserException) exception);
        }else if (exception instanceof NeedApproveException) {
            exceptionHandler.onNeedApprove((NeedApproveException) exception);
        } else if (exception instanceof IgnoreException) {
            exceptionHandler.onIgnored((IgnoreException) exception);
        } else if (exception instanceof ServerErrorException) {
            ServerErrorException errorException = (ServerErrorException) exception;
            ServerError serverError = errorException.getServerError();
            // A missing ServerError counts as not important, so such an exception goes to
            // onServerError.
            if (serverError != null && serverError.getImportant()) {
                exceptionHandler.onImportantServerError(errorException);
            } else {
                exceptionHandler.onServerError(errorException);
            }
        } else if (exception instanceof InternalException) {
            exceptionHandler.onInternalError((InternalException) exception);
        } else {
            exceptionHandler.onUnhandledError(exception);
        }
    }
}
