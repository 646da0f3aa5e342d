/*
 * Handler whose callbacks all do nothing. Because isHandled answers true for every throwable,
 * ErrorDispatcher returns before reaching any of these callbacks. They run only when called
 * directly.
 */
package belvario.carpool.ride.share.exceptions;

public class NoOpErrorHandler implements ExceptionHandler {

    @Override
    public void onAuthError(AuthException exception) {

    }

    @Override
    public void onBlockedContent(BlockedContentException exception) {

    }

    @Override
    public void onBlockedUser(BlockedUserException exception) {

    }

    @Override
    public void onDeprecatedError(DeprecatedErrorException exception) {

    }

    @Override
    public void onIgnored(IgnoreException exception) {

    }

    @Override
    public void onInternalError(InternalException exception) {

    }

    @Override
    public void onNeedApprove(NeedApproveException exception) {

    }

    @Override
    public void onNetworkError(NetworkErrorException exception) {

    }

    @Override
    public void onServerError(ServerErrorException exception) {

    }

    @Override
    public void onImportantServerError(ServerErrorException exception) {

    }

    @Override
    public boolean isHandled(Throwable throwable) {
        // Claims every throwable, which makes dispatch stop at its first check.
        return true;
    }

    @Override
    public void onUnhandledError(Throwable throwable) {

    }
}
