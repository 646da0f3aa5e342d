/*
 * ErrorHandler that shows errors as an info dialog with a fixed title and an OK button. The dialog
 * is hosted in the activity's support fragment manager under one fixed tag.
 */
package belvario.carpool.ride.share.exceptions;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

class ImportantErrorHandler implements ErrorHandler {

  private final FragmentActivity activity;

  ImportantErrorHandler(FragmentActivity activity) {
    this.activity = activity;
  }

  private void showImportantError(String message) {
    DialogProvider.showFragment(new DialogProvider.InfoBuilder()
            .setTitle(activity.getString(R.string.important_error_dialog_title))
            .setMessage(message)
            .setOkButtonRes(android.R.string.ok)
            .create(),
        "IMPORTANT_SERVER_ERROR_TAG",
        -1,
        activity.getSupportFragmentManager()
    );
  }

  @Override
  public void showMessage(String message) {
    showImportantError(message);
  }

  @Override
  public void showError(int errorMessageRes) {
    // Resolves the resource id to text first, so both entry points reach the same dialog; an
    // unknown id makes getString throw.
    String errorMessage = activity.getString(errorMessageRes);
    showImportantError(errorMessage);
  }
}
