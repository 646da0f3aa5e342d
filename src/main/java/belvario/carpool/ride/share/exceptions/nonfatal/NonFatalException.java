/*
 * Package-private base for checked exceptions that carry only a message; its package-private
 * constructor limits subclasses to this package.
 */
package belvario.carpool.ride.share.exceptions.nonfatal;

abstract class NonFatalException extends Exception {
    NonFatalException(String msg) {
        super(msg);
    }
}
