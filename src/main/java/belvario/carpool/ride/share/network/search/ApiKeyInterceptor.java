/*
 * Adds an "apikey" query parameter to each outgoing request, with its value taken from
 * MeetPointsConfig. It does this by rebuilding the request URL and returning a new Request.
 */
package belvario.carpool.ride.share.network.search;

import belvario.carpool.ride.share.api.RequestDecorator;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class ApiKeyInterceptor implements RequestDecorator {

    private final MeetPointsConfig meetPointsConfig;

    public ApiKeyInterceptor(MeetPointsConfig meetPointsConfig) {
        this.meetPointsConfig = meetPointsConfig;
    }

    @Override
    public Request decorate(Request request) {

        HttpUrl.Builder newUrl = request.url().newBuilder();
        // The token is read on every call, so a changed config value applies to the next request.
        // addQueryParameter appends, so a URL that already has an apikey ends up with two.
        newUrl.addQueryParameter("apikey", meetPointsConfig.getMeetingYaApiToken());

        return request.newBuilder()
                .url(newUrl.build())
                .build();
    }
}
