/*
 * Gives access to trips from the trip service on behalf of the current session. getTrips first
 * checks that the session is valid: a valid session forwards the service's trip stream, and an
 * invalid one yields a single empty list. getTripDetail forwards a price range request to the
 * service. Both chains subscribe on io and observe on the Android main thread by default.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.repository.TripService;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TripListInteractor {
    private final AuthRepository accountSession;
    private final TripService tripRepository;
    private Scheduler observeScheduler;
    private Scheduler subscribeScheduler;

    public TripListInteractor(
            AuthRepository accountSession,
            TripService tripRepository
    ) {
        this(
                accountSession,
                tripRepository,
                AndroidSchedulers.mainThread(),
                Schedulers.io()
        );
    }

    /**
     * Package-private. It takes the observe scheduler before the subscribe scheduler, the same
     * order as CopyTripInteractor.
     */
    TripListInteractor(
            AuthRepository accountSession,
            TripService tripRepository,
            Scheduler observeScheduler,
            Scheduler subscribeScheduler
    ) {
        this.accountSession = accountSession;
        this.tripRepository = tripRepository;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    public Observable<List<ServiceItem>> getTrips(
            Long centerId,
            Long transportTypeId,
            Long rideId,
            long timeInMs
    ) {
        // The session check runs once per subscription. Its Boolean decides which stream follows.
        return accountSession.hasValidSession()
                .toObservable()
                .flatMap(new Func1<Boolean, Observable<List<ServiceItem>>>() {
                    @Override
                    public Observable<List<ServiceItem>> call(Boolean signedIn) {
                        if (signedIn) {
                            return tripRepository.getTrips();
                        } else {
                            // A signed-out user gets one empty list, which then completes.
                            // Subscribers should not expect an error or an empty stream.
                            return Observable.just(Collections.<ServiceItem>emptyList());
                        }
                    }
                })
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * Runs the detail request on the subscribe scheduler and delivers the price range on the
     * observe scheduler.
     */
    public Single<PriceRange> getTripDetail(NewTripRequest rideDetails2) {
        return tripRepository
                .getTripDetail(rideDetails2)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * Goes through the same session check and schedulers as getTrips.
     */
    public Observable<List<ServiceItem>> getAllTrips() {
        return getTrips(null, null, null, Long.MIN_VALUE);
    }
}
