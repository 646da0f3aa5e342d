/*
 * Decorator that passes each of the twelve ExceptionHandler calls unchanged to the wrapped
 * handler. Subclasses override only the callbacks they want to change and call super for the rest,
 * as AuthPresenter.AuthErrorHandler does for auth errors.
 */
package belvario.carpool.ride.share.exceptions;

public class ForwardingExceptionHandler implements ExceptionHandler {

  /**
   * Not null-checked; a null handler fails with NullPointerException on the first call.
   */
  private final ExceptionHandler handler;

  public ForwardingExceptionHandler(ExceptionHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onAuthError(AuthException e) {
    handler.onAuthError(e);
  }

  @Override
  public void onBlockedContent(BlockedContentException e) {
    handler.onBlockedContent(e);
  }

  @Override
  public void onBlockedUser(BlockedUserException e) {
    handler.onBlockedUser(e);
  }

  @Override
  public void onDeprecatedError(DeprecatedErrorException e) {
    handler.onDeprecatedError(e);
  }

  @Override
  public void onIgnored(IgnoreException e) {
    handler.onIgnored(e);
  }

  @Override
  public void onInternalError(InternalException e) {
    handler.onInternalError(e);
  }

  @Override
  public void onNeedApprove(NeedApproveException e) {
    handler.onNeedApprove(e);
  }

  @Override
  public void onNetworkError(NetworkErrorException e) {
    handler.onNetworkError(e);
  }

  @Override
  public void onServerError(ServerErrorException e) {
    handler.onServerError(e);
  }

  @Override
  public void onImportantServerError(ServerErrorException e) {
    handler.onImportantServerError(e);
  }

  /**
   * A subclass that changes which errors it covers must override this too; otherwise the wrapped
   * handler's answer is returned.
   */
  @Override
  public boolean isHandled(Throwable exception) {
    return handler.isHandled(exception);
  }

  @Override
  public void onUnhandledError(Throwable e) {
    handler.onUnhandledError(e);
  }
}
