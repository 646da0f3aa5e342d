/*
 * Adapts the trip-creation points logic of CreateTripPointsInteractorImpl to a trip that already
 * exists. The stored trip request in TripRequestRepository is the shared state: observeTripStep
 * merges it with a fresh copy from TripRepository, routeFromTrip turns its stop list into a
 * TripPointsData, and getStoredDraft falls back to that route when the inherited draft emits null.
 * Car and meet-point lookups start from the inherited resetPoints() route and ask RideMeetPoints
 * for a summary of one stop. selectToPoint saves the trip request before delegating to the
 * inherited selectToPoint.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.MeetPointConfig;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripDataInteractor;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPointsInteractorImpl;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.meetpoint.RideMeetPoints;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.TripRequestRepository;
import belvario.carpool.ride.share.util.DateTimeCombiner;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class ActiveTripInteractor extends CreateTripPointsInteractorImpl implements CreateTripDataInteractor {

    private final TripRequestRepository tripRequestRepository;
    private final TripRepository tripRepository;
    private final RideMeetPoints rideMeetPoints;

    /**
     * Location, route, date and location-interactor dependencies go to the parent; the trip
     * request repository, trip repository and meet-point source are kept here for the overrides
     * below.
     */
    public ActiveTripInteractor(LocationRepository locationRepository, TripRequestRepository tripRequestRepository, RouteRepository routeRepository, TripRepository tripRepository, DateTimeCombiner dateTimeCombiner, LocationInteractor locationInteractor, RideMeetPoints rideMeetPoints) {
        super(locationRepository, routeRepository, dateTimeCombiner, locationInteractor);
        this.tripRequestRepository = tripRequestRepository;
        this.tripRepository = tripRepository;
        this.rideMeetPoints = rideMeetPoints;
    }

    /**
     * Linear search of the middle stops only, so the first and last stops never match. Returns the
     * first stop whose location id equals carId, or null when none does or the list is empty.
     */
    private TripPoint findStop(TripPointsData route, long carId) {
        for (TripPoint stop : route.getMiddleStops()) {
            if (stop.getLocation().getId() == carId) {
                return stop;
            }
        }
        return null;
    }

    /**
     * Builds the remaining route from the trip's current position: the stop at getCurrentIndex()
     * becomes the first stop and the stop at getLastIndex() the last. Both get() calls run before
     * any check, so an index outside the stop list throws IndexOutOfBoundsException.
     */
    private TripPointsData routeFromTrip(TripRecord trip) {
        TripPointsData.Builder builder = TripPointsData.newBuilder()
                .setFirstStop(trip.getStops().get(trip.getCurrentIndex()))
                .setLastStop(trip.getStops().get(trip.getLastIndex()))
                .setStartTime(trip.getStartTime());
        // Middle stops are set only when the last index is past the current one. subList's end is
        // exclusive, so with 5 stops, current 1 and last 4 the middle stops are indices 2 and 3;
        // when current equals last, none are set.
        if (trip.getLastIndex() > trip.getCurrentIndex()
                && trip.getLastIndex() < trip.getStops().size()) {
            builder.setMiddleStops(trip.getStops().subList(trip.getCurrentIndex() + 1, trip.getLastIndex()));
        }
        return builder.build();
    }

    /**
     * Emits up to two records: the stored trip request, and the trip fetched from TripRepository
     * by that record's getDuration() value. Single.merge subscribes to both at once, so the order
     * follows whichever completes first, and observeTripRequest() is subscribed twice.
     * first().toSingle() keeps only the fetch's first emission and errors if the fetch completes
     * empty.
     */
    @Override
    public Observable<TripRecord> observeTripStep() {
        return Single
                .merge(
                        tripRequestRepository.observeTripRequest(),
                        tripRequestRepository.observeTripRequest()
                                .flatMap(new Func1<TripRecord, Single<TripRecord>>() {
                                    public Single<TripRecord> fetchTrip(TripRecord current) {
                                        return tripRepository.fetchTrip(current.getDuration())
                                                .first()
                                                .toSingle();
                                    }

                                    @Override
                                    public Single<TripRecord> call(TripRecord current) {
                                        return fetchTrip(current);
                                    }
                                })
                )
                .subscribeOn(getObserveScheduler())
                .observeOn(getSubscribeScheduler());
    }

    /**
     * toSingle() needs resetPoints() to emit exactly one route and signals an error otherwise; the
     * summary is built for that route's first stop.
     */
    @Override
    public Single<MeetPointConfig> observeCars() {
        return resetPoints()
                .toSingle()
                .flatMap(new Func1<TripPointsData, Single<? extends MeetPointConfig>>() {
                    public Single<? extends MeetPointConfig> toSummary(TripPointsData route) {
                        return rideMeetPoints.getRideSummary(route.getFirstStop());
                    }

                    @Override
                    public Single<? extends MeetPointConfig> call(TripPointsData route) {
                        return toSummary(route);
                    }
                });
    }

    /**
     * Same chain as observeCars, but the summary is built for the route's last stop.
     */
    @Override
    public Single<MeetPointConfig> observeReturnCars() {
        return resetPoints()
                .toSingle()
                .flatMap(new Func1<TripPointsData, Single<? extends MeetPointConfig>>() {
                    public Single<? extends MeetPointConfig> toSummary(TripPointsData route) {
                        return rideMeetPoints.getRideSummary(route.getLastStop());
                    }

                    @Override
                    public Single<? extends MeetPointConfig> call(TripPointsData route) {
                        return toSummary(route);
                    }
                });
    }

    /**
     * When the inherited draft emits null, a route is rebuilt from the stored trip request with
     * routeFromTrip and passed through the inherited applyPointsState; a non-null draft is emitted
     * unchanged.
     */
    @Override
    protected Observable<TripPointsData> getStoredDraft() {
        return super.getStoredDraft()
                .flatMap(new Func1<TripPointsData, Observable<? extends TripPointsData>>() {
                    public Observable<? extends TripPointsData> withRoute(TripPointsData route) {
                        if (route == null) {
                            return tripRequestRepository.observeTripRequest()
                                    .toObservable()
                                    .flatMap(new Func1<TripRecord, Observable<? extends TripPointsData>>() {
                                        public Observable<? extends TripPointsData> buildRoute(TripRecord triRecord) {
                                            return applyPointsState(routeFromTrip(triRecord));
                                        }

                                        @Override
                                        public Observable<? extends TripPointsData> call(TripRecord triRecord) {
                                            return buildRoute(triRecord);
                                        }
                                    });
                        } else {
                            return Observable.just(route);
                        }
                    }

                    @Override
                    public Observable<? extends TripPointsData> call(TripPointsData route) {
                        return withRoute(route);
                    }
                });
    }

    /**
     * Runs once per record from observeTripStep, so up to twice. Each record may get a new start
     * time, is saved as the trip request, and only after the save completes is the inherited
     * selectToPoint(pointId) called, so the inherited call can also run twice.
     */
    @Override
    public Observable<TripPointsData> selectToPoint(final long pointId) {
        return observeTripStep()
                .flatMap(new Func1<TripRecord, Observable<? extends TripRecord>>() {
                    public Observable<TripRecord> normalizeTrip(TripRecord triRecord) {
                        // With pointId 42, a start time of 42 leaves the record unchanged, while a
                        // start time of 7 is replaced by Long.MIN_VALUE before saving.
                        if (triRecord.getStartTime() != pointId) {
                            return Observable.just(triRecord.toBuilder().setStartTime(Long.MIN_VALUE).build());
                        }

                        return Observable.just(triRecord);
                    }

                    @Override
                    public Observable<? extends TripRecord> call(TripRecord triRecord) {
                        return normalizeTrip(triRecord);
                    }
                })
                .flatMap(new Func1<TripRecord, Observable<? extends TripRecord>>() {
                    public Observable<TripRecord> persistTrip(TripRecord tripRecord) {
                        // andThen holds back the emission until the save completes, so the
                        // inherited selectToPoint below never runs before the trip request is
                        // stored.
                        return tripRequestRepository.saveTripRequest(tripRecord)
                                .andThen(Observable.just(tripRecord));
                    }

                    @Override
                    public Observable<? extends TripRecord> call(TripRecord tripRecord) {
                        return persistTrip(tripRecord);
                    }
                })
                .flatMap(new Func1<TripRecord, Observable<? extends TripPointsData>>() {
                    public Observable<TripPointsData> fallbackRoute(TripRecord triRecord) {
                        // The record from the previous step is ignored; the emitted route comes
                        // entirely from the inherited selectToPoint.
                        return ActiveTripInteractor.super.selectToPoint(pointId);
                    }

                    @Override
                    public Observable<? extends TripPointsData> call(TripRecord triRecord) {
                        return fallbackRoute(triRecord);
                    }
                });
    }

    /**
     * Looks up carId among the middle stops of the route from resetPoints(). The map emits null
     * when nothing matches and the filter drops it, so an unknown id completes without a summary;
     * only a matching stop reaches RideMeetPoints.
     */
    @Override
    public Observable<MeetPointConfig> selectCar(final long carId) {
        return resetPoints()
                .map(new Func1<TripPointsData, TripPoint>() {
                    public TripPoint stopForCar(TripPointsData route) {
                        return findStop(route, carId);
                    }

                    @Override
                    public TripPoint call(TripPointsData route) {
                        return stopForCar(route);
                    }
                })
                .filter(new Func1<TripPoint, Boolean>() {
                    public Boolean isPresent(TripPoint tripPoint) {
                        return tripPoint != null;
                    }

                    @Override
                    public Boolean call(TripPoint tripPoint) {
                        return isPresent(tripPoint);
                    }
                })
                .flatMap(new Func1<TripPoint, Observable<? extends MeetPointConfig>>() {
                    public Observable<? extends MeetPointConfig> summaryFor(TripPoint tripPoint) {
                        return rideMeetPoints.getRideSummary(tripPoint)
                                .toObservable();
                    }

                    @Override
                    public Observable<? extends MeetPointConfig> call(TripPoint tripPoint) {
                        return summaryFor(tripPoint);
                    }
                });
    }
}
