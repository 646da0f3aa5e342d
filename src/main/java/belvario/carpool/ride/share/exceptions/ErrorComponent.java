/*
 * Screen component that connects the shared error actions to one activity's views and navigator,
 * but only while the component is started. onStart gives the navigator to the exit and auth-error
 * binders, and gives each remaining binder one of three view handlers. onStop detaches each of
 * them, so no action keeps a reference to the stopped activity. The handler each binder gets is
 * fixed here: for example, the network binder uses the important handler and the blocked-content
 * binder uses the dialog handler.
 */
package belvario.carpool.ride.share.exceptions;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.components.ComponentBase;

public class ErrorComponent extends ComponentBase {

  private final ErrorHandler importantHandler;
  private final ErrorHandlerSet errorHandlers;
  private final ErrorHandler toastHandler;
  private final ErrorHandler dialogHandler;
  private final Router navigator;

  /**
   * Package-private; instances come from ErrorComponentFactory.
   */
  ErrorComponent(
      ErrorHandlerSet errorHandlers,
      ErrorHandler toastErrorView,
      ErrorHandler importantErrorHandler,
      ErrorHandler blockedDialogHandler,
      Router navigator) {
    this.importantHandler = importantErrorHandler;
    this.errorHandlers = errorHandlers;
    this.toastHandler = toastErrorView;
    this.dialogHandler = blockedDialogHandler;
    this.navigator = navigator;
  }

  @Override
  public void onStart() {
    errorHandlers.getExitBinder().attachNavigator(navigator);
    errorHandlers.getAuthErrorBinder().attachNavigator(navigator);

    errorHandlers.getReloadBinder().attachView(toastHandler);
    errorHandlers.getServerMessageBinder().attachView(toastHandler);
    errorHandlers.getImportantMessageBinder().attachView(toastHandler);
    errorHandlers.getNetworkMessageBinder().attachView(importantHandler);
    errorHandlers.getIgnoreBinder().attachView(toastHandler);
    errorHandlers.getBlockedContentBinder().attachView(dialogHandler);
    errorHandlers.getDeprecatedBinder().attachView(importantHandler);
  }

  /**
   * Must mirror onStart: a binder attached there but not detached here would keep the stopped
   * activity's handler.
   */
  @Override
  public void onStop() {
    errorHandlers.getExitBinder().detachNavigator();
    errorHandlers.getAuthErrorBinder().detachNavigator();
    errorHandlers.getReloadBinder().detachView();
    errorHandlers.getServerMessageBinder().detachView();
    errorHandlers.getImportantMessageBinder().detachView();
    errorHandlers.getNetworkMessageBinder().detachView();
    errorHandlers.getIgnoreBinder().detachView();
    errorHandlers.getBlockedContentBinder().detachView();
    errorHandlers.getDeprecatedBinder().detachView();
  }
}
