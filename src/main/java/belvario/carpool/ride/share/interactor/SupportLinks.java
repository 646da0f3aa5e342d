/*
 * Produces the pair of a primary URL and a redirect URL for three support entry points: contacting
 * support, giving app feedback and passenger trip support. Each method wraps the lookup in
 * Single.fromCallable, so strings and remote config are read again on every subscription. No
 * scheduler is set, so the lookup runs on whatever thread subscribes. Contact and trip support
 * share the contact_support_redirect_link redirect.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.remoteconfig.TimingConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.concurrent.Callable;

import rx.Single;

public class SupportLinks {

    private final ResourceProvider resourceProvider;
    private final TimingConfig remoteConfig;

    public SupportLinks(final ResourceProvider resources,
                        final TimingConfig configuration) {
        resourceProvider = resources;
        remoteConfig = configuration;
    }

    /**
     * Gets support links for contacting support.
     *
     * @return rxjava observable of {@link SupportLink}.
     */
    public Single<SupportLink> contactSupportLinks() {
        return Single.fromCallable(new Callable<SupportLink>() {
            @Override
            public SupportLink call() throws Exception {
                final String url = resourceProvider.getString(
                        R.string.contact_support_link);
                final String redirectUrl = resourceProvider.getString(
                        R.string.contact_support_redirect_link);

                return new SupportLink(url, redirectUrl);
            }
        });
    }

    /**
     * Gets support links for providing app feedback.
     *
     * @return rxjava observable of {@link SupportLink}.
     */
    public Single<SupportLink> feedbackLinks() {
        return Single.fromCallable(new Callable<SupportLink>() {
            @Override
            public SupportLink call() throws Exception {
                // Unlike the other two methods, the feedback URL comes from the remote timing
                // config rather than string resources, so it can differ between subscriptions.
                final String url = remoteConfig.getTimingString();

                final String redirectUrl = resourceProvider.getString(
                        R.string.app_feedback_redirect_link);

                return new SupportLink(url, redirectUrl);
            }
        });
    }

    /**
     * Gets support links for providing passenger support.
     *
     * @return rxjava observable of {@link SupportLink}.
     */
    public Single<SupportLink> tripSupportLinks() {
        return Single.fromCallable(new Callable<SupportLink>() {
            @Override
            public SupportLink call() throws Exception {
                // Only the primary URL differs from contactSupportLinks; the redirect is the same
                // resource.
                final String url = resourceProvider.getString(
                        R.string.trip_passenger_support_url);

                final String redirectUrl = resourceProvider.getString(
                        R.string.contact_support_redirect_link);

                return new SupportLink(url, redirectUrl);
            }
        });
    }

    /**
     * Immutable pair of URLs. The constructor is package-private, so instances are created only
     * within this package, as the three methods above do.
     */
    public static class SupportLink {

        private final String url;
        private final String redirectUrl;

        SupportLink(final String link, final String fallback) {
            url = link;
            redirectUrl = fallback;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
