/*
 * Resolves a link into a DeepLink only when its authority is one of the configured deep link
 * domains. A supported URI is parsed at once. Otherwise, if the caller allows it, the resolver
 * waits for the install referrer from ReferrerHolder and applies the same domain check to it.
 * Anything unsupported gives an empty stream rather than an error.
 */
package belvario.carpool.ride.share.services.deeplink;

import android.net.Uri;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.link.deeplink.parser.DeepLinkParser;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class DeepLinkResolverImpl implements DeepLinkResolver {

    private final ReferrerHolder referrerHolder;
    private final DeepLinkParser linkFactory;
    /**
     * Loaded from resources in the constructor; no shown code changes it afterwards.
     */
    private List<String> deepLinkDomains;

    public DeepLinkResolverImpl(ResourceProvider resourceProvider,
                                DeepLinkParser linkFactory,
                                ReferrerHolder referrerHolder) {
        this.referrerHolder = referrerHolder;
        this.linkFactory = linkFactory;
        deepLinkDomains = Arrays.asList(resourceProvider.getStringArray(R.array.deep_link_domains));
    }

    @Override
    public Observable<DeepLink> resolve(Uri deeplinkUri, boolean useReferrer) {
        // The URI wins over the referrer: a supported URI is parsed even when useReferrer is true.
        if (isSupportedUri(deeplinkUri)) {
            return Observable.just(linkFactory.resolveUri(deeplinkUri));
        }
        if (useReferrer) {
            return resolveFromReferrer();
        }
        return Observable.empty();
    }

    private Observable<DeepLink> resolveFromReferrer() {
        // Emits at most one value, since ReferrerHolder completes after publishing. If the
        // holder's subject fails, the empty string it falls back to is rejected below.
        return referrerHolder.observeReferrer()
                .flatMap(new Func1<String, Observable<DeepLink>>() {
                    @Override
                    public Observable<DeepLink> call(String referrer) {
                        return toDeepLink(referrer);
                    }

                    Observable<DeepLink> toDeepLink(String referrer) {
                        if (isSupportedReferrer(referrer)) {
                            return Observable.just(linkFactory.resolveString(referrer));
                        }
                        return Observable.empty();
                    }
                });
    }

    private boolean isSupportedReferrer(String referrer) {
        // Null or empty referrers are rejected before parsing.
        return !StringUtils.isNullOrEmpty(referrer) && isSupportedUri(Uri.parse(referrer));
    }

    private boolean isSupportedUri(Uri deeplinkUri) {
        return deeplinkUri != null && deepLinkDomains.contains(deeplinkUri.getAuthority());
    }
}
