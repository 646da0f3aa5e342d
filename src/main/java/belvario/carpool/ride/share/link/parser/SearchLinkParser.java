/*
 * Turns any /search link on a deep-link host into a search-request link built from the parsed from
 * and to ids and the date. Unparseable ids arrive as -1.
 */
package belvario.carpool.ride.share.link.parser;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.SearchRequestDeepLink;

import java.util.List;

class SearchLinkParser extends RideSearchParser {
    SearchLinkParser(List<String> hosts) {
        super(hosts, "search");
    }

    public SearchRequestDeepLink getSearchTarget() {
        return SearchRequestDeepLink.create(getFromPlace(), getToPlace(), getDate());
    }

    @Override
    public DeepLink resolve() {
        return getSearchTarget();
    }
}
