/*
 * Extends DefaultUrlGate with two hooks. Web errors are turned into attributes by WebErrorMapper
 * and saved through RideInteractor. URLs that begin with one fixed prefix are routed to an action
 * that shows an error view.
 */
package belvario.carpool.ride.share.interactor.cardbind;

import belvario.carpool.ride.share.domain.IntAttributes;
import belvario.carpool.ride.share.domain.WebError;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.interactor.web.DefaultUrlGate;
import belvario.carpool.ride.share.interactor.web.NoOpUrlAction;
import belvario.carpool.ride.share.interactor.web.UrlAction;
import belvario.carpool.ride.share.interactor.web.UrlView;
import belvario.carpool.ride.share.link.parser.DeepLinkResolver;

public class WebErrorInteractor extends DefaultUrlGate {
    private final RideInteractor rideInteractor;
    private final WebErrorMapper errorMapper;

    protected WebErrorInteractor(DeepLinkResolver resolver,
                                 String errorKeyPrefix,
                                 RideInteractor rideInteractor,
                                 WebErrorMapper errorMapper) {
        super(resolver, errorKeyPrefix);
        this.rideInteractor = rideInteractor;
        this.errorMapper = errorMapper;
    }

    @Override
    public rx.Completable handleError(WebError error) {
        // The mapping runs when this method is called, before anyone subscribes. The returned
        // Completable finishes when saveTrip does.
        IntAttributes errorAttributes = errorMapper.toErrorInfo(error);
        return rideInteractor.saveTrip(errorAttributes);
    }

    @Override
    public UrlAction resolveAction(final String url) {
        // A null url throws here. Any URL that begins with the fixed prefix gets an action that
        // shows the URL as an error and returns true; every other URL gets the shared no-op
        // action.
        if (url.startsWith("https://payments.example/terms/carpool")) {
            return new UrlAction() {
                @Override
                public boolean perform(UrlView view) {
                    view.showError(url);
                    return true;
                }
            };
        }

        return NoOpUrlAction.INSTANCE;
    }

}
