package belvario.carpool.ride.share.exceptions;

/**
 * Has its own callback, ExceptionHandler.onIgnored, and carries no data.
 */
public class IgnoreException extends Exception {
}
