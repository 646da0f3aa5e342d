/*
 * Display target for errors, given either a text message or a string resource id.
 */
package belvario.carpool.ride.share.exceptions;

public interface ErrorHandler {
  void showMessage(String message);
  void showError(int errorMessageRes);
}
