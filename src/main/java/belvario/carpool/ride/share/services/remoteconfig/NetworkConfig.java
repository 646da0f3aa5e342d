/*
 * Declares the remotely set network retry count and the connect and read timeouts.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface NetworkConfig {
    long getNetworkRetryCount();

    long getNetworkConnectTimeout();

    long getNetworkReadTimeout();
}
