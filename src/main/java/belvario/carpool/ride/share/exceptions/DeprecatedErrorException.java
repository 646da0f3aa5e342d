/*
 * Exception carrying no data, handled by ExceptionHandler.onDeprecatedError.
 */
package belvario.carpool.ride.share.exceptions;

public class DeprecatedErrorException extends Exception {
}
