package belvario.carpool.ride.share.network.route;

import belvario.carpool.ride.share.net.api.ApiKeyInterceptor;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

/**
 * The request decorator of the route client: adds the maps web API key unless requests go through
 * the proxy.
 */
public class RouteRequestInterceptor extends ApiKeyInterceptor {

    public RouteRequestInterceptor(MeetPointsConfig remoteConfig) {
        super(remoteConfig);
    }
}
