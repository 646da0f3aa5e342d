package belvario.carpool.ride.share.network.route;

import belvario.carpool.ride.share.net.api.ApiServiceFactory;
import belvario.carpool.ride.share.net.api.GoogleMapsUrlProvider;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;

import okhttp3.OkHttpClient;

/**
 * The places/route client on the maps host: an ApiServiceFactory whose host is the Google maps URL
 * (direct or proxied, as remote config says).
 */
public class RouteApiClient extends ApiServiceFactory {

    public RouteApiClient(OkHttpClient httpClient,
                          RequestInterceptorChain interceptorChain,
                          NetworkConfig networkConfig,
                          GoogleMapsUrlProvider urlProvider) {
        super(httpClient, interceptorChain, networkConfig, urlProvider);
    }
}
