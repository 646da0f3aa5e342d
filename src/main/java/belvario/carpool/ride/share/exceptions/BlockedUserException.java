/*
 * Exception carrying no data, handled by ExceptionHandler.onBlockedUser.
 */
package belvario.carpool.ride.share.exceptions;

public class BlockedUserException extends Exception {
}
