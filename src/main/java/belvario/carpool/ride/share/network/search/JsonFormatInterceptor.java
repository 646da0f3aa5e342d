/*
 * Extends the API-key decoration by also appending "format=json" to each request URL.
 */
package belvario.carpool.ride.share.network.search;

import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class JsonFormatInterceptor extends ApiKeyInterceptor {

    public JsonFormatInterceptor(MeetPointsConfig meetPointsConfig) {
        super(meetPointsConfig);
    }

    @Override
    public Request decorate(Request request) {

        // The key is added first, so the query ends with the apikey parameter followed by
        // format=json.
        Request withApik = super.decorate(request);

        HttpUrl.Builder newUrl = withApik.url().newBuilder();
        newUrl.addQueryParameter("format", "json");

        return withApik.newBuilder()
                .url(newUrl.build())
                .build();
    }
}
