/*
 * Builds ErrorComponent instances for one activity. The three view handlers are created once, in
 * the constructor, from the activity. Every component from this factory therefore shares them,
 * along with the given ErrorHandlerSet and navigator.
 */
package belvario.carpool.ride.share.exceptions;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.navigation.Router;

public class ErrorComponentFactory {

  private final ErrorHandlerSet errorHandlers;
  private final ErrorHandler toastHandler;
  private final ErrorHandler importantHandler;
  private final ErrorHandler dialogHandler;
  private final Router navigator;

  public ErrorComponentFactory(ErrorHandlerSet errorHandlers, FragmentActivity activity, Router navigator) {
    this.errorHandlers = errorHandlers;
    toastHandler = new ToastErrorView(activity);
    importantHandler = new ImportantErrorHandler(activity);
    dialogHandler = new DialogErrorHandler(activity);
    this.navigator = navigator;
  }

  /**
   * Returns a new component on each call, all wired to the same handlers.
   */
  public ErrorComponent createComponent() {
    return new ErrorComponent(errorHandlers, toastHandler, importantHandler, dialogHandler, navigator);
  }
}
