/*
 * Accepts every /myprofile link on a deep-link host and resolves it to the trips link. Its place
 * after the edit and verify parsers sends action=edit and action=verify links to them first.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.MyTripsDeepLink;

import java.util.List;

class ProfileLinkParser extends BaseLinkParser {
    ProfileLinkParser(List<String> hosts) {
        super(hosts, "myprofile");
    }

    public MyTripsDeepLink getHomeTarget() {
        return MyTripsDeepLink.create();
    }

    @Override
    public DeepLink resolve() {
        return getHomeTarget();
    }

    @Override
    boolean matchesExtra(Uri uri) {
        // There is no action check, so /myprofile?action=edit would match here too if this parser
        // were tried first.
        return true;
    }
}
