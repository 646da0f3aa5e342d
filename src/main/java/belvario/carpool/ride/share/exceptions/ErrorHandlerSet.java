/*
 * Immutable holder of the eleven error actions that ErrorHandlerFactory creates. ErrorComponent
 * reads them through package-private getters to attach and detach a navigator or a view. Code
 * outside the exceptions package can therefore construct the set but cannot reach its actions. The
 * constructor assigns each parameter to the field of the same name.
 */
package belvario.carpool.ride.share.exceptions;

import belvario.carpool.ride.share.exceptions.actions.BlockedContentAction;
import belvario.carpool.ride.share.exceptions.actions.BlockedUserAction;
import belvario.carpool.ride.share.exceptions.actions.DefaultServerErrorAction;
import belvario.carpool.ride.share.exceptions.actions.ForceLogoutAction;
import belvario.carpool.ride.share.exceptions.actions.IgnoreErrorAction;
import belvario.carpool.ride.share.exceptions.actions.LoginRedirectAction;
import belvario.carpool.ride.share.exceptions.actions.ResourceErrorAction;
import belvario.carpool.ride.share.exceptions.actions.ServerErrorAction;
import belvario.carpool.ride.share.exceptions.actions.ShowErrorAction;

public class ErrorHandlerSet {
  /**
   * Several fields share a type (two ServerErrorAction, two ShowErrorAction), so a swapped
   * argument in the constructor call still compiles; keep the order aligned with createHandlerSet.
   */
  private final LoginRedirectAction authErrorBinder;
  private final ResourceErrorAction serverMessageBinder;
  private final ServerErrorAction importantMessageBinder;
  private final ServerErrorAction networkMessageBinder;
  private final ForceLogoutAction exitBinder;
  private final BlockedContentAction ignoreBinder;
  private final BlockedUserAction blockedContentBinder;
  private final DefaultServerErrorAction blockedUserBinder;
  private final ShowErrorAction reloadBinder;
  private final IgnoreErrorAction internalBinder;
  private final ShowErrorAction deprecatedBinder;

  /**
   * Stores the references as given, with no null checks; the parameter order matches the call in
   * ErrorHandlerFactory.createHandlerSet.
   */
  public ErrorHandlerSet(
      LoginRedirectAction authErrorBinder,
      ResourceErrorAction serverMessageBinder,
      ServerErrorAction importantMessageBinder,
      ServerErrorAction networkMessageBinder,
      ForceLogoutAction exitBinder,
      BlockedContentAction ignoreBinder,
      BlockedUserAction blockedContentBinder,
      DefaultServerErrorAction blockedUserBinder,
      ShowErrorAction reloadBinder,
      IgnoreErrorAction internalBinder,
      ShowErrorAction deprecatedBinder) {

    this.authErrorBinder = authErrorBinder;
    this.serverMessageBinder = serverMessageBinder;
    this.importantMessageBinder = importantMessageBinder;
    this.networkMessageBinder = networkMessageBinder;
    this.exitBinder = exitBinder;
    this.ignoreBinder = ignoreBinder;
    this.blockedContentBinder = blockedContentBinder;
    this.blockedUserBinder = blockedUserBinder;
    this.reloadBinder = reloadBinder;
    this.internalBinder = internalBinder;
    this.deprecatedBinder = deprecatedBinder;
  }

  /**
   * The getters are package-private, and ErrorComponent in this package reads them.
   */
  LoginRedirectAction getAuthErrorBinder() {
    return authErrorBinder;
  }

  ResourceErrorAction getServerMessageBinder() {
    return serverMessageBinder;
  }

  ServerErrorAction getImportantMessageBinder() {
    return importantMessageBinder;
  }

  ServerErrorAction getNetworkMessageBinder() {
    return networkMessageBinder;
  }

  ForceLogoutAction getExitBinder() {
    return exitBinder;
  }

  BlockedContentAction getIgnoreBinder() {
    return ignoreBinder;
  }

  BlockedUserAction getBlockedContentBinder() {
    return blockedContentBinder;
  }

  ShowErrorAction getReloadBinder() {
    return reloadBinder;
  }

  DefaultServerErrorAction getBlockedUserBinder() {
    return blockedUserBinder;
  }

  IgnoreErrorAction getInternalBinder() {
    return internalBinder;
  }

  ShowErrorAction getDeprecatedBinder() {
    return deprecatedBinder;
  }

}
