/*
 * ErrorHandler that ignores the message or resource id it receives and always shows the blocked
 * dialog through the activity's support fragment manager.
 */
package belvario.carpool.ride.share.exceptions;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.ui.widgets.dialog.BlockedDialog;

class DialogErrorHandler implements ErrorHandler {

  private final FragmentActivity activity;

  DialogErrorHandler(FragmentActivity activity) {
    this.activity = activity;
  }

  private void showDialog() {
    BlockedDialog.show(activity.getSupportFragmentManager());
  }

  @Override
  public void showMessage(String message) {
    showDialog();
  }

  @Override
  public void showError(int errorMessageRes) {
    showDialog();
  }
}
