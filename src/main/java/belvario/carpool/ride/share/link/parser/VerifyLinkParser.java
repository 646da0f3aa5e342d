/*
 * Matches /myprofile links whose action query parameter is exactly verify, and resolves them to
 * the document verification link.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.VerifyDocumentsDeepLink;

import java.util.List;

public class VerifyLinkParser extends BaseLinkParser {
    VerifyLinkParser(List<String> hosts) {
        super(hosts, "myprofile");
    }

    public VerifyDocumentsDeepLink getVerifyTarget() {
        return VerifyDocumentsDeepLink.create();
    }

    @Override
    public DeepLink resolve() {
        return getVerifyTarget();
    }

    @Override
    boolean matchesExtra(Uri uri) {
        // The comparison is exact and case-sensitive; a missing action is null and fails it.
        return "verify".equals(getStringParam(uri, "action"));
    }

    @Override
    public boolean matches(Uri uri) {
        // Adds nothing beyond the inherited host, path and action checks.
        return super.matches(uri);
    }
}
