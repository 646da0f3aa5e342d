/*
 * Resolves links through DeepLinkRouter. When no parser matches, it rewrites the link onto the
 * configured server domain, so unmatched links still yield a web link instead of null.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class LinkRouter implements DeepLinkResolver, belvario.carpool.ride.share.link.deeplink.parser.DeepLinkParser {

    private final String serverDomain;
    /**
     * Typed as the interface; built here from the same resources as the server domain.
     */
    private final DeepLinkResolver parserRouter;

    public LinkRouter(final ResourceProvider resources) {
        this.serverDomain = resources.getString(R.string.server_domain);
        parserRouter = new DeepLinkRouter(resources);
    }


    @Override
    public DeepLink resolveString(final String link) {
        return resolveUri(Uri.parse(link));
    }

    @Override
    public DeepLink resolveUri(final Uri uri) {
        DeepLink target = parserRouter.resolveUri(uri);
        // Unrecognized links are opened on the server domain
        if (target == null) return new WebLinkParser(uri, serverDomain).getWebTarget();
        return target;
    }

}
