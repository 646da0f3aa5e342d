/*
 * One link pattern. Implementations here fill in state during matches, and resolve then reads it.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;

interface LinkParser<T extends DeepLink> {
    boolean matches(Uri uri);

    T resolve();
}
