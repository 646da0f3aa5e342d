/*
 * Copies a trip through the trip repository and decides which screen follows. Each new trip id is
 * pushed through the pending value source, the results are collected into a list, and that list is
 * turned into a CopyTripResult. More than one copy leads to the trip list. A single copy is loaded
 * with the trip loader to choose between two trip-info actions. The public chains subscribe on the
 * io scheduler and observe on the main thread by default.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.domain.CopyTripResult;
import belvario.carpool.ride.share.domain.IdSelection;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.interactor.trip.TripLoader;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.pending.PendingValueSource;

import java.util.List;

import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CopyTripInteractor {
    private final TripRepository copyRepository;
    private final PendingValueSource copyTripService;
    private final TripLoader tripLoader;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    /**
     * Package-private, so only code in this package, such as the factory, can create it.
     * Observation defaults to the main thread and subscription to io.
     */
    CopyTripInteractor(
            TripRepository copyRepository,
            TripLoader tripLoader,
            PendingValueSource copyTripService
    ) {
        this(
                copyRepository,
                tripLoader,
                copyTripService,
                AndroidSchedulers.mainThread(),
                Schedulers.io()
        );
    }

    /**
     * Takes the observe scheduler before the subscribe scheduler, which is the reverse of
     * DelayProviderImpl and PlateInteractor.
     */
    CopyTripInteractor(
            TripRepository copyRepository,
            TripLoader tripLoader,
            PendingValueSource copyTripService,
            Scheduler observeScheduler,
            Scheduler subscribeScheduler
    ) {
        this.copyRepository = copyRepository;
        this.tripLoader = tripLoader;
        this.copyTripService = copyTripService;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    /**
     * The list size picks the branch. An empty list makes get(0) throw inside flatMap, and that
     * throw arrives as an error on the returned Single.
     */
    private Single<CopyTripResult> copyAll(List<Long> tripIds) {
        return Single.just(tripIds)
                .flatMap(new Func1<List<Long>, Single<CopyTripResult>>() {
                    @Override
                    public Single<CopyTripResult> call(List<Long> idList) {
                        // Several copies lead to the trip list, a single one to its trip
                        if (idList.size() > 1) {
                            return Single.just(
                                    CopyTripResult.create(
                                            CopyTripResult.ResultAction.MY_TRIPS,
                                            idList
                                    )
                            );
                        } else {
                            return copyTrip(idList.get(0));
                        }
                    }
                });
    }

    /**
     * Loads the trip once. TRIP_INFO is chosen when the trip's counter offer is a round trip or
     * the trip is not archived, and TRIP_INFO_AND_ONLINE_PAYMENT is chosen otherwise.
     */
    private Single<CopyTripResult> copyTrip(long id) {
        return loadTrip(id)
                .map(new Func1<TripRecord, CopyTripResult>() {
                    @Override
                    public CopyTripResult call(TripRecord trip) {
                        return CopyTripResult.create(
                                trip.getCounterOffer().isRoundTrip() || !trip
                                        .isArchived() ? CopyTripResult.ResultAction.TRIP_INFO : CopyTripResult.ResultAction.TRIP_INFO_AND_ONLINE_PAYMENT,
                                trip.getDuration()
                        );
                    }
                });
    }

    /**
     * Takes only the first emitted settings. If the source completes without emitting, first()
     * signals an error instead.
     */
    public Single<TripSettings> getTripSettings() {
        return copyRepository.getTripSettings()
                .first()
                .toSingle()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    public Single<CopyTripResult> copyTripWithOptions(
            long tripId,
            IdSelection optionIdSelection
    ) {
        // Each emitted id list is flattened and each id goes through push. flatMapSingle merges
        // the results as they finish, so their order may differ from the repository order.
        return copyRepository.copyTrip(tripId, optionIdSelection)
                .flatMapIterable(new Func1<List<Long>, Iterable<Long>>() {
                    @Override
                    public Iterable<Long> call(List<Long> ids) {
                        return ids;
                    }
                })
                .flatMapSingle(new Func1<Long, Single<Long>>() {
                    @Override
                    public Single<Long> call(Long id) {
                        return copyTripService
                                .push(id);
                    }
                })
                .toList()
                .flatMapSingle(new Func1<List<Long>, Single<CopyTripResult>>() {
                    @Override
                    public Single<CopyTripResult> call(List<Long> ids) {
                        return copyAll(ids);
                    }
                }).toSingle().subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * Applies no schedulers of its own. Inside copyTripWithOptions it runs on that chain's
     * subscribe scheduler, but a direct call runs wherever the loader emits.
     */
    public Single<TripRecord> loadTrip(long tripId) {
        return tripLoader.observeTrip(tripId)
                .first()
                .toSingle();

    }
}
