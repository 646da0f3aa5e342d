/*
 * Stateless Dagger factory, shared as one static instance, that hands out a new
 * WifiNetworkStateProvider on every get() call.
 */
package belvario.carpool.ride.share.services.networkstate;

public final class NetworkStateProviderFactory implements dagger.internal.Factory {

  private static final NetworkStateProviderFactory instance = new NetworkStateProviderFactory();

  public static NetworkStateProviderFactory getInstance() {
    return instance;
  }

  public WifiNetworkStateProvider provideInstance() {
    return new WifiNetworkStateProvider();
  }

  @Override
  public Object get() {
    return provideInstance();
  }
}
