/*
 * Grades how close a user's request count is to the booking limit, using red and yellow thresholds
 * read from the provider on each call. The grade comes back as a Single of a value computed before
 * subscription.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.services.remoteconfig.RequestThresholdsProvider;

import rx.Single;

public class TripBookWarningInteractorImpl implements TripBookWarningInteractor {

    private final RequestThresholdsProvider limitsProvider;

    public TripBookWarningInteractorImpl(RequestThresholdsProvider limitsProvider) {
        this.limitsProvider = limitsProvider;
    }

    private Single<TripBookWarning> toSingle(TripBookWarning warning) {
        return Single.just(warning);
    }

    @Override
    public Single<TripBookWarning> checkTripBookWarning(int nRequests, int limit) {
        TripBookWarning warning;
        // A limit of zero or less means bookings are not restricted
        if (limit > 0) {
            // Checks run from most to least severe. With limit 10, red 8 and yellow 5, a count of
            // 10 or more gives BLOCK, 8 or 9 gives ALERT, 5 to 7 gives WARNING and below 5 gives
            // NORMAL.
            if (nRequests >= limit) {
                warning = TripBookWarning.BLOCK;
            } else if (limit > nRequests && nRequests >= limitsProvider.getRedThreshold()) {
                warning = TripBookWarning.ALERT;
            } else if (limitsProvider.getRedThreshold() > nRequests && nRequests >= limitsProvider.getYellowThreshold()) {
                warning = TripBookWarning.WARNING;
            } else {
                warning = TripBookWarning.NORMAL;
            }
        } else {
            warning = TripBookWarning.NORMAL;
        }
        return toSingle(warning);
    }
}
