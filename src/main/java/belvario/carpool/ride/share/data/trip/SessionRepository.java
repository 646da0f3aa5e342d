/*
 * Keeps the session's current trip route and trip offer in memory, and each read, write and clear
 * locks the instance's monitor. The work sits inside defer or fromAction, so the fields are
 * touched only when the returned stream is subscribed. Planning an offer from a route goes to
 * RemoteTripSource and leaves the stored offer unchanged.
 */
package belvario.carpool.ride.share.data.trip;

import belvario.carpool.ride.share.data.remote.RemoteTripSource;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.repository.RouteRepository;

import rx.Completable;
import rx.Observable;

public class SessionRepository implements RouteRepository {

    /**
     * Both fields are null until first saved and go back to null after clearRoutes, so the getters
     * then emit null.
     */
    private TripPointsData requestState;
    private TripOffer offerState;
    private final RemoteTripSource remoteSource;

    public SessionRepository(final ApiServiceProvider provider) {
        this.remoteSource = new RemoteTripSource(provider);
    }

    @Override
    public Observable<TripOffer> saveTripOffer(final TripOffer state) {
        // The offer is stored only on subscription, so a call whose result is never subscribed
        // leaves the earlier offer in place.
        return Observable.defer(() -> {
            synchronized (SessionRepository.this) {
                offerState = state;
                return Observable.just(offerState);
            }
        });
    }

    @Override
    public Observable<TripPointsData> saveTripRoute(final TripPointsData state) {
        return Observable.defer(() -> {
            synchronized (SessionRepository.this) {
                requestState = state;
                return Observable.just(requestState);
            }
        });
    }

    @Override
    public Observable<TripOffer> createOfferFromRoute(final TripPointsData input) {
        // The planned offer is not stored here. For getTripOffer to return it, it must be passed
        // to saveTripOffer.
        return remoteSource.planTrip(input);
    }

    @Override
    public Observable<TripPointsData> getTripRoute() {
        return Observable.defer(() -> {
            synchronized (SessionRepository.this) {
                return Observable.just(requestState);
            }
        });
    }

    @Override
    public Observable<TripOffer> getTripOffer() {
        return Observable.defer(() -> {
            synchronized (SessionRepository.this) {
                return Observable.just(offerState);
            }
        });
    }

    @Override
    public Completable clearRoutes() {
        return Completable.fromAction(() -> {
            synchronized (SessionRepository.this) {
                requestState = null;
                offerState = null;
            }
        });
    }
}
