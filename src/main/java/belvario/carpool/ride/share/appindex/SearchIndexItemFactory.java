/*
 * Turns a route between two places into an AppIndex: the readable title uses the two place names,
 * while the URL from SearchUrlBuilder uses only the two ids.
 */
package belvario.carpool.ride.share.appindex;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.deeplink.SearchUrlBuilder;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class SearchIndexItemFactory {

    private final SearchUrlBuilder urlBuilder;
    private final ResourceProvider resources;

    public SearchIndexItemFactory(final SearchUrlBuilder urlBuilder,
                                  final ResourceProvider resources) {
        this.urlBuilder = urlBuilder;
        this.resources = resources;
    }

    public AppIndex create(final long fromId,
                           final String fromName,
                           final long toId,
                           final String toName) {
        // The names fill the title string's format arguments in order, fromName first and toName
        // second.
        final String title = resources.getString(R.string.search_app_indexing_title, fromName, toName);
        final String url = urlBuilder.buildSearchUrl(fromId, toId);

        return new AppIndex(title, url);
    }
}
