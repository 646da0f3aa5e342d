/*
 * Exception carrying a message and a fixed flag, read back through isRetryable.
 */
package belvario.carpool.ride.share.exceptions;

public class InternalException extends Exception {

  private final boolean retryable;

  public InternalException(String message, boolean retryable) {
    super(message);
    this.retryable = retryable;
  }

  public boolean isRetryable() {
    return retryable;
  }

}
