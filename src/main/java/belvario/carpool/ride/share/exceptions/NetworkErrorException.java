/*
 * Network failure exception, with or without a message, handled by onNetworkError.
 */
package belvario.carpool.ride.share.exceptions;

public class NetworkErrorException extends Exception {
    public NetworkErrorException() {
        super();
    }

    public NetworkErrorException(String message) {
        super(message);
    }
}
