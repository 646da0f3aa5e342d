/*
 * Adds the meeting-point web API token to each request URL as a "key" query parameter. When remote
 * config routes meeting-point calls through the proxy, no key is added and the request is rebuilt
 * with its URL unchanged.
 */
package belvario.carpool.ride.share.net.api;

import belvario.carpool.ride.share.api.RequestDecorator;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class ApiKeyInterceptor implements RequestDecorator {

    private final MeetPointsConfig remoteConfig;

    public ApiKeyInterceptor(MeetPointsConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Request decorate(Request request) {
        // The builder starts from the existing URL, so path and query parameters already present
        // are kept and the key is appended after them.
        HttpUrl.Builder httpBuilder = request.url().newBuilder();

        if (!remoteConfig.isMeetingPoiViaProxy()) {
            httpBuilder.addQueryParameter("key", remoteConfig.getMeetingWebApiToken());
        }

        return request.newBuilder()
                .url(httpBuilder.build())
                .build();
    }
}
