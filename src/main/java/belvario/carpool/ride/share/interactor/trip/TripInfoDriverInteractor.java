/*
 * Declares the driver-side trip operations. They combine ride data, meet points, the initial edit
 * step and the shared trip info calls with price, request, meet-point update and
 * payment-suggestion queries.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.InitialStepSource;
import belvario.carpool.ride.share.interactor.meetpoint.RideMeetPoints;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface TripInfoDriverInteractor extends RideDataSource,
        RideMeetPoints, InitialStepSource, TripInfoInteractor {

    /**
     * Implemented as the sum of price times seats over the requests whose offer is a round trip.
     */
    Single<Price> getTripPrice(TripRecord proposal);

    Single<Boolean> hasTripRequests(TripRecord proposal);

    Completable updateMeetPoint(TripRecord trip, long point, MeetPoint meetPoint);

    Single<OnlinePaymentSuggest> getOnlinePaymentSuggest(long tripId);

    /**
     * Whether the driver already has a bound bank card; the trip is the one the card would be paid
     * out for.
     */
    Observable<Boolean> observeHasCard(TripRecord trip);

    /**
     * The outcomes of getOnlinePaymentSuggest; TripInfoDriverInteractorImpl picks one from the
     * trip's flags, its requests and the loaded profile.
     */
    enum OnlinePaymentSuggest {
        ENABLE_ONLINE_PAYMENT,
        ADD_CARD,
        ADD_CARD_HAS_MONEY,
        NONE
    }
}
