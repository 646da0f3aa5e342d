/*
 * Implements trip operations over the trip request store, the trip repository, the route
 * repository and settings. Arriving at and cancelling a step share runStep, which combines the
 * step with the stored trip request and its id, runs a repository action, refetches the trip,
 * saves it back as the trip request and, for an archived trip, calls appealOnlinePayment. Streams
 * that do repository work subscribe on subscribeScheduler and deliver on observeScheduler;
 * watchTrip, clearTrip, deleteTrip and saveTrip return repository results without scheduler
 * changes. A trip id equal to TripRecord.DEFAULT's getDuration() value is treated as the default
 * trip.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.interactor.createtrip.TripMerger;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.TripRequestRepository;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class TripInteractorImpl implements TripInteractor {

    private final RouteRepository routeRepository;
    private final TripRequestRepository tripRequestRepository;
    private final TripRepository tripRepository;
    private final SettingsRepository settingsRepository;
    private final TripMerger tripMerger;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    /**
     * Delegates with Schedulers.io() as subscribeScheduler and the Android main thread as
     * observeScheduler.
     */
    public TripInteractorImpl(RouteRepository routeRepository, TripRequestRepository tripRequestRepository, TripRepository tripRepository, SettingsRepository settingsRepository, TripMerger tripMerger) {
        this(routeRepository, tripRequestRepository, tripRepository, settingsRepository, tripMerger, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * Package-private so code in the same package can supply its own schedulers instead of the I/O
     * and main-thread defaults.
     */
    TripInteractorImpl(RouteRepository routeRepository, TripRequestRepository tripRequestRepository, TripRepository tripRepository, SettingsRepository settingsRepository, TripMerger tripMerger, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.routeRepository = routeRepository;
        this.tripRequestRepository = tripRequestRepository;
        this.tripRepository = tripRepository;
        this.settingsRepository = settingsRepository;
        this.tripMerger = tripMerger;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Each stage waits for the previous one. The action must complete before the built step is
     * emitted. The trip is then refetched by the step's distance(), which buildStep set to the
     * stored trip's getDuration() value, and the fetched record replaces the stored trip request
     * before the archive check. first().toSingle() takes the fetch's first emission and fails on
     * an empty one, and any error ends the returned Completable. The action receives the built
     * copy, so it sees the trip's id and completed flag rather than the caller's values.
     */
    private Completable runStep(TripOffer stepI, final Func1<TripOffer, Completable> action) {
        // Single.zip waits for the trip request and its id, each read once, and pairs them with
        // the step.
        return Single.zip(Single.just(stepI), tripRequestRepository.observeTripRequest(), tripRequestRepository.observeTripRequestId(),
                new Func3<TripOffer, TripRecord, Long, TripStep>() {
                    public TripStep createStep(TripOffer stepI, TripRecord record, Long currentTripId) {
                        return new TripStep(record, currentTripId, stepI);
                    }

                    @Override
                    public TripStep call(TripOffer tripStepsI, TripRecord tripPoints, Long currentTripId) {
                        return createStep(tripStepsI, tripPoints, currentTripId);
                    }
                })
                .flatMap(new Func1<TripStep, Single<TripOffer>>() {
                    public Single<TripOffer> applyAction(TripStep tripSteps) {
                        TripOffer step = tripSteps.buildStep();
                        return action.call(step)
                                .andThen(Single.just(step));
                    }

                    @Override
                    public Single<TripOffer> call(TripStep tripSteps) {
                        return applyAction(tripSteps);
                    }
                })
                .flatMap(new Func1<TripOffer, Single<? extends TripRecord>>() {
                    public Single<TripRecord> fetchTrip(TripOffer stepI) {
                        return tripRepository.fetchTrip(stepI.distance())
                                .first()
                                .toSingle();
                    }

                    @Override
                    public Single<? extends TripRecord> call(TripOffer stepI) {
                        return fetchTrip(stepI);
                    }
                })
                .flatMap(new Func1<TripRecord, Single<? extends TripRecord>>() {
                    public Single<? extends TripRecord> persist(TripRecord tripPoints) {
                        return tripRequestRepository.saveTripRequest(tripPoints)
                                .andThen(Single.just(tripPoints));
                    }

                    @Override
                    public Single<? extends TripRecord> call(TripRecord tripPoints) {
                        return persist(tripPoints);
                    }
                })
                .flatMapCompletable(new Func1<TripRecord, Completable>() {
                    public Completable finish(TripRecord tripPoints) {
                        // Only an archived trip is finished, with its getDuration() value as the
                        // argument. Otherwise Completable.complete() is returned and the repository is
                        // not called.
                        return tripPoints.isArchived()
                                ? tripRepository.appealOnlinePayment(tripPoints.getDuration())
                                : Completable.complete();
                    }

                    @Override
                    public Completable call(TripRecord tripPoints) {
                        return finish(tripPoints);
                    }
                })
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);

    }

    @Override
    public Observable<TripRecord> watchTrip() {
        return tripRequestRepository.observeTripRequest()
                .toObservable();
    }

    @Override
    public Completable clearTrip() {
        return settingsRepository.clearRideSearchParams();
    }

    /**
     * For the default id, when the stored id equals TripRecord.DEFAULT.getDuration(),
     * TripRecord.DEFAULT is returned without a repository call. Any other id is fetched and only
     * its first emission is kept; an empty fetch ends in an error.
     */
    @Override
    public Single<TripRecord> watchCurrentTrip() {
        return tripRequestRepository.observeTripRequestId()
                .flatMap(new Func1<Long, Single<TripRecord>>() {
                    public Single<TripRecord> loadTrip(Long tripId) {
                        if (tripId == TripRecord.DEFAULT.getDuration()) {
                            return Single.just(TripRecord.DEFAULT);
                        }
                        return tripRepository.fetchTrip(tripId)
                                .first()
                                .toSingle();
                    }

                    @Override
                    public Single<TripRecord> call(Long tripId) {
                        return loadTrip(tripId);
                    }
                })
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler);
    }

    /**
     * zip pairs the n-th route with the n-th offer and merges each pair with TripMerger, so it
     * emits only as many steps as the shorter source and waits while either one lags.
     */
    @Override
    public Observable<TripOffer> watchSteps() {
        return Observable.zip(
                        routeRepository.getTripRoute(),
                        routeRepository.getTripOffer(),
                        new Func2<TripPointsData, TripOffer, TripOffer>() {
                            public TripOffer mergeStep(TripPointsData tripRouteI, TripOffer tripStepsI) {
                                return tripMerger.merge(tripRouteI, tripStepsI);
                            }

                            @Override
                            public TripOffer call(TripPointsData tripRouteI, TripOffer tripStepsI) {
                                return mergeStep(tripRouteI, tripStepsI);
                            }
                        }
                )
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * The action is updateOffer on the step built by runStep; the trip refetch, save and archive
     * check all come from runStep.
     */
    @Override
    public Completable arriveAtStep(TripOffer step) {
        return runStep(step, new Func1<TripOffer, Completable>() {
            public Completable arrive(TripOffer stepI) {
                return tripRepository.updateOffer(stepI);
            }

            @Override
            public Completable call(TripOffer stepI) {
                return arrive(stepI);
            }
        });
    }

    /**
     * Compares the step's startTime() with System.currentTimeMillis() once, at call time: a step
     * starting one minute from now gives true, and one that started a minute ago gives false.
     * Subscribing later does not recheck the clock.
     */
    @Override
    public Observable<Boolean> isStepUpcoming(TripOffer stepI) {
        return Observable.just(stepI.startTime() > System.currentTimeMillis());
    }

    /**
     * Same as arriveAtStep, except that the action is deleteOffer.
     */
    @Override
    public Completable cancelStep(TripOffer stepI) {
        return runStep(stepI, new Func1<TripOffer, Completable>() {
            public Completable cancel(TripOffer stepI) {
                return tripRepository.deleteOffer(stepI);
            }

            @Override
            public Completable call(TripOffer stepI) {
                return cancel(stepI);
            }
        });
    }

    @Override
    public Completable deleteTrip(Long tripId) {
        return tripRequestRepository.cancelTripRequest(tripId);
    }

    @Override
    public Completable saveTrip(TripRecord tripPoints) {
        return tripRequestRepository.saveTripRequest(tripPoints);
    }

    /**
     * Holds the three values zipped in runStep so buildStep can derive the step that is passed to
     * the action.
     */
    private static class TripStep {
        final TripRecord trip;
        final long tripId;
        final TripOffer step;

        TripStep(TripRecord trip, long tripId, TripOffer step) {
            this.trip = trip;
            this.tripId = tripId;
            this.step = step;
        }

        /**
         * Copies the step with distance set to the trip's getDuration() value, and with completed
         * true unless tripId equals TripRecord.DEFAULT.getDuration(). For example, a stored
         * default id yields a step with completed false.
         */
        TripOffer buildStep() {
            return step.toBuilder()
                    .distance(trip.getDuration())
                    .completed(tripId != TripRecord.DEFAULT.getDuration())
                    .build();
        }
    }
}
