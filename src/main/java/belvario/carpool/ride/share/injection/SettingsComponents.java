package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.UrlQueryBuilder;
import belvario.carpool.ride.share.interactor.DeferredFetcher;
import belvario.carpool.ride.share.interactor.FeedbackInteractorFactory;
import belvario.carpool.ride.share.interactor.web.UrlGate;
import belvario.carpool.ride.share.link.parser.LinkRouter;
import belvario.carpool.ride.share.network.params.RequestParameters;

/**
 * Bindings of the settings part that ActivityComponent's shared web view component uses: the
 * feedback page (SettingsComponent, FeedbackWebViewActivity) gets FeedbackInteractor as its URL
 * gate, which adds the device and user parameters to the page's URL.
 */
final class SettingsComponents {

    private SettingsComponents() {
    }

    static UrlGate feedbackUrlGate(ActivityComponent root, String exitUrl) {
        return FeedbackInteractorFactory.create(
                new LinkRouter(root.resourceProvider.get()),
                exitUrl,
                new DeferredFetcher(new UrlQueryBuilder()),
                root.resourceProvider.get(),
                new RequestParameters(root.deviceInfoProvider.get()),
                root.profileCacheLoaderProvider.get());
    }
}
