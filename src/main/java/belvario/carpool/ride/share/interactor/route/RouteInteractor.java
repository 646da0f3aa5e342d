package belvario.carpool.ride.share.interactor.route;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;

import rx.Completable;
import rx.Observable;

/**
 * The trip draft of the create/edit flow as the step interactors see it: the draft record, and
 * storing an edited offer back into it.
 */
public interface RouteInteractor {

    Observable<TripRecord> watchTrip();

    Completable cancelStep(TripOffer tripOffer);
}
