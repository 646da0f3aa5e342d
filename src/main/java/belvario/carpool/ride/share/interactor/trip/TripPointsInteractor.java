package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.ProfileStat;
import belvario.carpool.ride.share.repository.TripRepository;

import java.util.List;

import rx.Observable;

public class TripPointsInteractor {
    private final TripRepository tripService;

    public TripPointsInteractor(TripRepository tripService) {
        this.tripService = tripService;
    }

    /**
     * Passes rx.schedulers.Schedulers.io() to subscribeOn and rx.android.schedulers.AndroidSchedulers.mainThread() to observeOn, the same pair TripRepositoryImpl uses
     * as its default subscribe and observe schedulers.
     */
    public Observable<List<ProfileStat>> observeTripPoints(long tripId) {
        return tripService.getTripViewHistory(tripId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
