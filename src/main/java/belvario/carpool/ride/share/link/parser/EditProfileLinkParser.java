package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.HomeDeepLink;

import java.util.List;

class EditProfileLinkParser extends BaseLinkParser {
    EditProfileLinkParser(List<String> hosts) {
        super(hosts, "myprofile");
    }

    public HomeDeepLink getProfileTarget() {
        return HomeDeepLink.create();
    }

    @Override
    public DeepLink resolve() {
        return getProfileTarget();
    }

    @Override
    boolean matchesExtra(Uri uri) {
        // Claims /myprofile only with action=edit; other actions fall through to the later parsers
        // on the same prefix.
        return "edit".equals(getStringParam(uri, "action"));
    }
}
