package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.UrlDeepLink;

class WebLinkParser implements LinkParser {
    private final String host;
    private Uri uri;

    WebLinkParser(Uri uri, String host) {
        this.host = host;
        this.uri = uri;
    }

    @Override
    public DeepLink resolve() {
        return getWebTarget();
    }

    public UrlDeepLink getWebTarget() {
        // Only the authority is replaced; scheme, path, query and fragment are kept. The domain is
        // set as written (encoded), so a host:port domain keeps its colon.
        return UrlDeepLink.create(uri.buildUpon().encodedAuthority(host).build().toString());
    }

    @Override
    public boolean matches(Uri uri) {
        // Accepts every Uri; resolve uses the constructor's Uri, not this argument.
        return true;
    }
}
