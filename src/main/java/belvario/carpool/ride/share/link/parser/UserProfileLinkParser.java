/*
 * Resolves /profile links that end in a non-negative numeric segment into a profile link for that
 * id.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.ProfileDeepLink;

import java.util.List;

class UserProfileLinkParser extends BaseLinkParser {
    private long profileId;

    UserProfileLinkParser(List<String> hosts) {
        super(hosts, "profile");
    }

    @Override
    public DeepLink resolve() {
        return getUserTarget();
    }

    public ProfileDeepLink getUserTarget() {
        return ProfileDeepLink.create(profileId);
    }

    @Override
    boolean matchesExtra(Uri uri) {
        // For example, /profile/42 gives 42. /myprofile does not start with /profile, so its links
        // never reach this check.
        profileId = parseLastSegment(uri);
        return profileId >= 0;
    }
}
