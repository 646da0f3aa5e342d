/*
 * Accepts every /mytrips link on a deep-link host and resolves it to the feed link.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.FeedDeepLink;

import java.util.List;

class TripsLinkParser extends BaseLinkParser {
    TripsLinkParser(List<String> hosts) {
        super(hosts, "mytrips");
    }

    public FeedDeepLink getTripsTarget() {
        return FeedDeepLink.create();
    }

    @Override
    public DeepLink resolve() {
        return getTripsTarget();
    }

    @Override
    boolean matchesExtra(Uri uri) {
        // The only checks are the host and the startsWith prefix, so /mytripsX also matches.
        return true;
    }
}
