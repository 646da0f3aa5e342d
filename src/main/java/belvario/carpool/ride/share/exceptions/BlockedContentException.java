/*
 * Exception carrying no data, handled by ExceptionHandler.onBlockedContent.
 */
package belvario.carpool.ride.share.exceptions;

public class BlockedContentException extends Exception {
}
