package belvario.carpool.ride.share.api;

/**
 * Supplies a base URL. Implementations read it on every call, so a changed setting applies to the
 * next client or request built from it.
 */
public interface HostProvider {

    String getHost();
}
