/*
 * Turns a link URI, or optionally the install referrer, into a stream of DeepLink values.
 */
package belvario.carpool.ride.share.services.deeplink;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;

import rx.Observable;

public interface DeepLinkResolver {

    Observable<DeepLink> resolve(Uri data, boolean checkReferrer);
}
