/*
 * Callback contract for reacting to failures: one method per exception type, with two methods for
 * server errors. isHandled asks whether a throwable is covered, and onUnhandledError takes
 * everything else.
 */
package belvario.carpool.ride.share.exceptions;

public interface ExceptionHandler {

  void onAuthError(AuthException e);
  void onBlockedContent(BlockedContentException e);
  void onBlockedUser(BlockedUserException e);
  void onDeprecatedError(DeprecatedErrorException e);
  void onIgnored(IgnoreException e);
  void onInternalError(InternalException e);
  void onNeedApprove(NeedApproveException e);
  void onNetworkError(NetworkErrorException e);
  void onServerError(ServerErrorException e);
  /**
   * Takes the same parameter type as onServerError; the caller chooses which of the two to invoke.
   */
  void onImportantServerError(ServerErrorException e);
  boolean isHandled(Throwable exception);
  void onUnhandledError(Throwable e);

}
