/*
 * Chooses the search base URL. When MeetPointsConfig enables the proxy, it appends searchPath to
 * the wrapped host's URL; otherwise it returns a fixed string resource.
 */
package belvario.carpool.ride.share.network.search;

import android.content.Context;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

public class SearchUrlProvider implements HostProvider {

    private final HostProvider hostProvider;
    private final Context context;
    private final MeetPointsConfig meetPointsConfig;
    private final String searchPath;

    public SearchUrlProvider(HostProvider hostProvider, Context context, MeetPointsConfig meetPointsConfig, String searchPath) {
        this.hostProvider = hostProvider;
        this.context = context;
        this.meetPointsConfig = meetPointsConfig;
        this.searchPath = searchPath;
    }

    @Override
    public String getHost() {
        if (meetPointsConfig.isMeetingPoiViaProxy()) {
            return hostProvider.getHost() + searchPath;
        } else {
            return context.getString(R.string.yandex_maps_search_api_url);
        }
    }
}
