/*
 * Subclass of WebErrorInteractor that changes only the inherited pending-check query, which here
 * answers true every time.
 */
package belvario.carpool.ride.share.interactor.cardbind;

import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.link.parser.DeepLinkResolver;

public class DefaultWebErrorInteractor extends WebErrorInteractor {
    public DefaultWebErrorInteractor(DeepLinkResolver resolver,
                                     String errorKeyPrefix,
                                     RideInteractor rideInteractor,
                                     WebErrorMapper errorMapper) {
        super(resolver, errorKeyPrefix, rideInteractor, errorMapper);
    }

    @Override
    public rx.Single<Boolean> hasPendingCheck() {
        return rx.Single.just(true);
    }
}
