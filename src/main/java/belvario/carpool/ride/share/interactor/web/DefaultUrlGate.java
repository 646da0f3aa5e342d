/*
 * A UrlGate that reports no pending check, is never offline, ignores errors and returns URLs
 * unchanged. Its real work is deciding which URLs are allowed against one configured domain and
 * mapping URLs to deep-link actions through DeepLinkResolver.
 */
package belvario.carpool.ride.share.interactor.web;

import belvario.carpool.ride.share.domain.WebError;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.link.parser.DeepLinkResolver;
import belvario.carpool.ride.share.util.StringUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import rx.Completable;
import rx.Single;
import rx.functions.Func1;

public class DefaultUrlGate implements UrlGate {

    private final DeepLinkResolver linkStore;
    /**
     * Either a full URL with a scheme and host, or a bare domain name; matchesAllowedDomain treats
     * the two forms differently.
     */
    private String allowedDomain;

    public DefaultUrlGate(DeepLinkResolver linkStore, String allowedDomain) {
        this.linkStore = linkStore;
        this.allowedDomain = allowedDomain;
    }

    @Override
    public Single<Boolean> hasPendingCheck() {
        return Single.just(false);
    }

    @Override
    public Single<Boolean> isOffline() {
        return Single.just(false);
    }

    @Override
    public Completable handleError(WebError error) {
        return Completable.complete();
    }

    @Override
    public Single<Boolean> isAllowedUrl(String url) {
        return Single.just(url)
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // A null URL or an empty allowed domain is rejected before any parsing.
                        return s != null
                                && !StringUtils.isNullOrEmpty(allowedDomain)
                                && matchesAllowedDomain(s);
                    }
                });
    }

    private boolean matchesAllowedDomain(String url) {
        // A URL that fails to parse or has no host, such as a relative path, is rejected.
        String host = hostOf(url);
        if (host == null) {
            return false;
        }
        String allowedHost = hostOf(allowedDomain);
        // When the allowed domain is itself a URL with a host, the URL must begin with exactly
        // that string and have the same host ignoring case. The scheme, port and path prefix must
        // therefore match too, and the prefix check is case-sensitive.
        if (allowedHost != null) {
            return url.startsWith(allowedDomain) && host.equalsIgnoreCase(allowedHost);
        }
        // A bare name parses as a path with no host. In that case the host must equal the name or
        // end with a dot plus the name, so for a name d, the host d and any subdomain of d pass,
        // but a host that merely ends in d without the dot does not. Both sides are lowercased in
        // Locale.ROOT, so case and the default locale do not matter.
        String domain = allowedDomain.toLowerCase(Locale.ROOT);
        String lowerHost = host.toLowerCase(Locale.ROOT);
        return lowerHost.equals(domain) || lowerHost.endsWith("." + domain);
    }

    private static String hostOf(String value) {
        try {
            return new URI(value).getHost();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    @Override
    public UrlAction resolveAction(String url) {

        // The link is resolved on every call. A null link gives the shared no-op action, whose
        // perform returns false.
        DeepLink link = linkStore.resolveString(url);

        if (link != null) {
            return new UrlAction() {
                @Override
                public boolean perform(UrlView view) {
                    // Returns true after opening the link, unlike NoOpUrlAction.
                    view.openLink(link);
                    return true;
                }
            };
        } else {
            return NoOpUrlAction.INSTANCE;
        }
    }

    @Override
    public Single<String> resolveUrl(String url) {
        // Returns the URL unchanged.
        return Single.just(url);
    }
}
