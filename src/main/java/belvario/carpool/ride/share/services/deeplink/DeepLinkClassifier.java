/*
 * Sorts an incoming link URI into a DeepLinkTarget by scheme and, for android-app URIs, by calling
 * package. A null URI, an unknown scheme or an unrecognised package gives UnknownLink. A link from
 * the app crawler yields no target at all.
 */
package belvario.carpool.ride.share.services.deeplink;

import android.net.Uri;

import belvario.carpool.ride.share.services.deeplink.target.DeepLinkTarget;
import belvario.carpool.ride.share.services.deeplink.target.GoogleSearchLink;
import belvario.carpool.ride.share.services.deeplink.target.HttpLink;
import belvario.carpool.ride.share.services.deeplink.target.UnknownLink;

import com.google.firebase.appindexing.AndroidAppUri;

import rx.Observable;

public class DeepLinkClassifier {

    public Observable<? extends DeepLinkTarget> classify(Uri deepLinkUri) {
        return buildTarget(deepLinkUri);
    }

    private Observable<? extends DeepLinkTarget> buildTarget(Uri deepLinkUri) {
        if (deepLinkUri != null) {
            if ("http".equals(deepLinkUri.getScheme())
                    || "https".equals(deepLinkUri.getScheme())) {
                String host = deepLinkUri.getHost();
                return Observable.just(new HttpLink(host));
            } else if ("android-app".equals(deepLinkUri.getScheme())) {
                AndroidAppUri appLink = AndroidAppUri.newAndroidAppUri(deepLinkUri);
                String callingPackage = appLink.getPackageName();
                if ("com.google.android.googlequicksearchbox".equals(callingPackage)
                        && appLink.getDeepLinkUri() != null) {
                    return Observable.just(new GoogleSearchLink());
                } else if ("com.google.appcrawler".equals(callingPackage)) {
                    // Empty rather than UnknownLink, so subscribers see completion with no target
                    // to visit.
                    return Observable.empty();
                }
            }
        }
        return Observable.just(new UnknownLink());
    }
}
