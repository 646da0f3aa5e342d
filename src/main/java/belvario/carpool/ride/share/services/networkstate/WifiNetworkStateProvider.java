/*
 * Network state provider that reports WIFI regardless of the actual connectivity.
 */
package belvario.carpool.ride.share.services.networkstate;

public class WifiNetworkStateProvider implements NetworkStateProvider {
    @Override
    public NetworkState getNetworkState() {
        return NetworkState.WIFI;
    }
}
