/*
 * Loads meet points for a location from the meet point repository and summarises a trip point as a
 * MeetPointConfig. A trip point that already carries a meet point is summarised without any
 * request. Otherwise the location's meet points are fetched, and only whether the final list is
 * non-empty is recorded.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.MeetPointConfig;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.repository.MeetPointRepository;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class RideMeetPointsImpl implements RideMeetPoints {
    private final MeetPointRepository meetPointsApi;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public RideMeetPointsImpl(MeetPointRepository meetPointsApi) {
        // The main thread goes in as subscribeScheduler and I/O as observeScheduler, which
        // getMeetPoints hands to observeOn and subscribeOn.
        this(meetPointsApi, rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    RideMeetPointsImpl(MeetPointRepository meetPointsApi,
                       Scheduler subscribeScheduler,
                       Scheduler observeScheduler) {
        this.meetPointsApi = meetPointsApi;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    private rx.Single<MeetPointConfig> fetchRideSummary(final TripPoint tripPoint) {
        final long id = tripPoint.getLocation().getId();
        // last() waits for the stream to complete and keeps its final list. An empty stream
        // errors, and onErrorReturn below turns any error into a config with the flag false.
        return getMeetPoints(id)
                .last()
                .toSingle()
                .map(new Func1<List<MeetPoint>, MeetPointConfig>() {
                    @Override
                    public MeetPointConfig call(List<MeetPoint> meetPoints) {
                        // Example: a final list of 3 points sets the flag true and an empty list
                        // sets it false. No meet point is chosen in either case, so the third
                        // argument stays null.
                        boolean hasMeetPoints = !meetPoints.isEmpty();
                        return MeetPointConfig.of(id, tripPoint.getLocation().getMapProvider(),
                                null, hasMeetPoints);
                    }
                })
                .onErrorReturn(new Func1<Throwable, MeetPointConfig>() {
                    @Override
                    public MeetPointConfig call(Throwable throwable) {
                        return MeetPointConfig.of(id, tripPoint.getLocation().getMapProvider(),
                                null, false);
                    }
                });
    }

    @Override
    public Observable<List<MeetPoint>> getMeetPoints(long locationId) {
        return meetPointsApi.getMeetPoints(locationId)
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    @Override
    public rx.Single<MeetPointConfig> getRideSummary(final TripPoint tripPoint) {
        if (tripPoint.getMeetPoint() == null) {
            return fetchRideSummary(tripPoint);
        }

        Location location = tripPoint.getLocation();
        // An existing meet point is passed through with the flag false and no repository call.
        MeetPointConfig config = MeetPointConfig.of(location.getId(), location.getMapProvider(),
                tripPoint.getMeetPoint(), false);
        return rx.Single.just(config);
    }
}
