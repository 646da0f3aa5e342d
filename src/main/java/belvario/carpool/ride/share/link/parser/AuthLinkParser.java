/*
 * Recognises links on the deep-link hosts whose action query parameter is exactly auth, and
 * resolves each of them to the bookings link.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.BookingsDeepLink;
import belvario.carpool.ride.share.deeplink.DeepLink;

import java.util.List;

public class AuthLinkParser extends BaseLinkParser {

    AuthLinkParser(List<String> hosts) {
        // The empty prefix becomes "/", so any non-empty path on a listed host passes the path
        // check.
        super(hosts, "");
    }

    public BookingsDeepLink getAuthTarget() {
        return BookingsDeepLink.create();
    }

    @Override
    public DeepLink resolve() {
        return getAuthTarget();
    }

    @Override
    boolean matchesExtra(Uri uri) {
        return "auth".equals(getStringParam(uri, "action"));
    }

    @Override
    public boolean matches(Uri uri) {
        return super.matches(uri);
    }
}
