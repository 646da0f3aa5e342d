/*
 * Supplies the base URL for map API calls from string resources. It picks the proxy URL when
 * remote config routes meeting-point requests through the proxy and the direct URL otherwise,
 * checking the flag on every getHost call.
 */
package belvario.carpool.ride.share.net.api;

import android.content.Context;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

public class GoogleMapsUrlProvider implements HostProvider {

    private final Context context;
    private final MeetPointsConfig remoteConfig;

    public GoogleMapsUrlProvider(BelvaRioApplication context, MeetPointsConfig remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public String getHost() {
        return context.getString(remoteConfig.isMeetingPoiViaProxy()
                ? R.string.proxy_google_maps_api_url
                : R.string.google_maps_api_url);
    }
}
