/*
 * Maps a link, given either as text or as a parsed Uri, to a DeepLink.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;

public interface DeepLinkResolver {
    DeepLink resolveString(String url);

    DeepLink resolveUri(Uri uri);
}
