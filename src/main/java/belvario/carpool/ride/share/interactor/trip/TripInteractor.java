/*
 * Declares trip operations on top of RouteInteractor: watching the stored trip and its steps,
 * arriving at or cancelling a step, checking whether a step is still ahead, and saving, deleting
 * or clearing trip data.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.interactor.route.RouteInteractor;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface TripInteractor extends RouteInteractor {

    Observable<TripRecord> watchTrip();

    Completable clearTrip();

    Single<TripRecord> watchCurrentTrip();

    Observable<TripOffer> watchSteps();

    Completable arriveAtStep(TripOffer step);

    Observable<Boolean> isStepUpcoming(TripOffer step);

    Completable cancelStep(TripOffer step);

    Completable deleteTrip(Long tripId);

    Completable saveTrip(TripRecord tripPoints);

}
