/*
 * Checked exception for an auth failure, handled by ExceptionHandler.onAuthError.
 */
package belvario.carpool.ride.share.exceptions;

public class AuthException extends Exception {

  public AuthException() {
    super();
  }

  public AuthException(String message) {
    super(message);
  }

}
