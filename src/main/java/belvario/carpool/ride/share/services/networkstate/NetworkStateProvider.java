/*
 * Contract for reporting the device's current connection type synchronously.
 */
package belvario.carpool.ride.share.services.networkstate;

public interface NetworkStateProvider {
    NetworkState getNetworkState();
}
