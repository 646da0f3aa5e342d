/*
 * Resolves /poputchiki links whose from and to place ids are both non-negative into a
 * search-result link for those places and the parsed date.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.SearchResultDeepLink;

import java.util.List;

class CarpoolLinkParser extends RideSearchParser {
    CarpoolLinkParser(List<String> hosts) {
        super(hosts, "poputchiki");
    }

    public SearchResultDeepLink getCarpoolTarget() {
        return SearchResultDeepLink.create(getFromPlace(), getToPlace(), getDate());
    }

    @Override
    boolean matchesExtra(Uri uri) {
        // The parent call is kept because it stores the parsed parameters. Its result is always
        // true and is ignored; the place checks decide the match.
        super.matchesExtra(uri);
        return getFromPlace() >= 0 && getToPlace() >= 0;
    }

    @Override
    public DeepLink resolve() {
        return getCarpoolTarget();
    }
}
