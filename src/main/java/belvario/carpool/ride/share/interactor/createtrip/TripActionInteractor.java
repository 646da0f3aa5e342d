/*
 * Extends the create-trip delegate with sharing and trip lookups. Share calls go to the
 * ShareLinkInteractor, single-trip observation goes to the TripRepository, and getTripAction
 * derives the action for the current trip. Step, check and trip calls are inherited from
 * CreateTripDelegate unchanged.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.MyTripsAction;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.interactor.sharing.ShareLinkInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class TripActionInteractor extends CreateTripDelegate implements
        ShareLinkInteractor {

    private final ShareLinkInteractor delegate;
    private final TripRepository tripStore;

    public TripActionInteractor(EditTripStepNavigator navigator,
                                TripInteractor tripInteractor,
                                StepCheck readyCheck,
                                ShareLinkInteractor shareLinkInteractor,
                                TripRepository tripStore) {
        super(navigator, tripInteractor, readyCheck);
        this.delegate = shareLinkInteractor;
        this.tripStore = tripStore;
    }

    @Override
    public Single<Boolean> isFeatureEnabled() {
        return delegate.isFeatureEnabled();
    }

    /**
     * Maps the current trip to an action by identity. The TripRecord.DEFAULT instance gives
     * REPEAT, and any other record gives SHARE, including an equal copy of DEFAULT.
     */
    public Single<MyTripsAction> getTripAction() {
        return getTripStream()
          .flatMap((Func1<TripRecord, Single<MyTripsAction>>) toAction -> {
                    return Single.just(toAction == TripRecord.DEFAULT ? MyTripsAction.REPEAT : MyTripsAction.SHARE);
                });
    }

    /**
     * Reads from the injected repository, not from the trip interactor used by the inherited
     * methods.
     */
    public Observable<TripRecord> observeTrip(long tripId) {
        return tripStore.observeTrip(tripId);
    }

    @Override
    public Single<String> getShareUrl(TripRecord storedRoute,
                                      TripRecord inBound) {
        return delegate.getShareUrl(storedRoute, inBound);
    }

    @Override
    public Single<String> getShareText(TripRecord storedRoute) {
        return delegate.getShareText(storedRoute);
    }
}
