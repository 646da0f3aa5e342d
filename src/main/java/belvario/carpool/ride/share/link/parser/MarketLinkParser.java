/*
 * Matches links whose scheme equals the market scheme or whose authority equals the market domain.
 * It resolves each such link to a URL link carrying the whole matched link unchanged.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.UrlDeepLink;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

class MarketLinkParser implements LinkParser {

    private final String marketDomain;
    private final String marketScheme;
    /**
     * Overwritten on every matches call, whether or not it matches, and read by getUriTarget, so
     * resolve needs a prior matches call.
     */
    private Uri uri;

    MarketLinkParser(ResourceProvider resources) {
        marketDomain = resources.getString(R.string.market_domain);
        marketScheme = resources.getString(R.string.market_scheme);
    }

    @Override
    public DeepLink resolve() {
        return getUriTarget();
    }

    public UrlDeepLink getUriTarget() {
        return UrlDeepLink.create(uri.toString());
    }

    @Override
    public boolean matches(Uri uri) {
        this.uri = uri;
        // Either test alone is enough. Calling equals on the configured strings means a null
        // scheme or authority simply fails that test.
        return marketScheme.equals(uri.getScheme()) || marketDomain.equals(uri.getAuthority());
    }
}
