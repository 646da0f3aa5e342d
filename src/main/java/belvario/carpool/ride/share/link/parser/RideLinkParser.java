/*
 * Resolves /poezdka links whose last path segment is a non-negative number into a trip link for
 * that id.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.TripDeepLink;

import java.util.List;

class RideLinkParser extends BaseLinkParser {
    private long rideId;

    RideLinkParser(List<String> hosts) {
        super(hosts, "poezdka");
    }

    public TripDeepLink getRideTarget() {
        return TripDeepLink.create(rideId);
    }

    @Override
    boolean matchesExtra(Uri uri) {
        // For example, /poezdka/123 stores 123. /poezdka/abc, or a bare /poezdka whose last
        // segment is "poezdka", gives -1 and is rejected.
        rideId = parseLastSegment(uri);
        return rideId >= 0;
    }

    @Override
    public DeepLink resolve() {
        return getRideTarget();
    }
}
