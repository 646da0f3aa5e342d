package belvario.carpool.ride.share.api;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Adds query parameters to a URL, encoding them. A null value is left out.
 */
public class UrlQueryBuilder {

    public UrlQueryBuilder() {
    }

    /**
     * Throws IllegalArgumentException when url is not a valid http or https URL.
     */
    public String buildUrl(String url, Map<String, String> params) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Not a URL: " + url);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build().toString();
    }
}
