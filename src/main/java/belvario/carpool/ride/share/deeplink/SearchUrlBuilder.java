/*
 * Builds https search URLs on a configured host, putting the origin and destination ids into the
 * from and to query parameters under a fixed search path.
 */
package belvario.carpool.ride.share.deeplink;

import android.net.Uri;

public class SearchUrlBuilder {

    private final String host;

    public SearchUrlBuilder(final String host) {
        this.host = host;
    }

    private String buildUrl(final Uri.Builder builder) {
        // Set as written (encoded), as WebLinkParser does, so a host:port domain keeps its colon.
        return builder.scheme("https")
                .encodedAuthority(host)
                .build()
                .toString();
    }

    public String buildSearchUrl(final long fromId,
                                 final long toId) {
        // With fromId 12 and toId 34 the query part becomes from=12&to=34, each id written in
        // decimal by String.valueOf.
        return buildUrl(new Uri.Builder()
                .path("poputchiki/search")
                .appendQueryParameter("from", String.valueOf(fromId))
                .appendQueryParameter("to", String.valueOf(toId)));
    }

}
