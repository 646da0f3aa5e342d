/*
 * Keeps a trip draft in a route store and offers reactive reads and edits of it. The draft holds a
 * first stop, a last stop, ordered middle stops, and start and end times. Most operations begin
 * with resetPoints, which emits the stored draft or first saves an empty one. They then build a
 * changed copy through toBuilder and emit whatever saveTripRoute returns. updatePoints and
 * updatePointsWithTime build a new draft from looked-up locations without saving it, while
 * applyPointsState and replacePointsState store a caller's draft unchanged. Only observeRoute,
 * selectToPoint and selectReturnPoint switch threads.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.util.DateTimeCombiner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Scheduler;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class CreateTripPointsInteractorImpl implements CreateTripPointsInteractor {
    private final RouteRepository tripDraftStore;
    private final LocationRepository tripRouteRepository;
    private final LocationInteractor locationRepository;
    private final DateTimeCombiner routeCalculator;
    /**
     * The public constructor sets this to Schedulers.io(). Every subscribeOn call in this class
     * receives it.
     */
    private final Scheduler observeScheduler;
    /**
     * The public constructor sets this to the Android main-thread scheduler. Every observeOn call
     * receives it, so switched streams deliver their results on that thread.
     */
    private final Scheduler subscribeScheduler;

    public CreateTripPointsInteractorImpl(LocationRepository tripRouteRepository, RouteRepository database, DateTimeCombiner routeCalculator, LocationInteractor locationRepository) {
        // Passes the schedulers from rx.schedulers.Schedulers.io() and rx.android.schedulers.AndroidSchedulers.mainThread() to the protected
        // constructor. Argument order must match that constructor's parameter order.
        this(routeCalculator,tripRouteRepository, locationRepository, database, rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Lets subclasses or tests inject their own schedulers. Whatever is passed as observeScheduler
     * is used for subscribeOn, and subscribeScheduler is used for observeOn.
     */
    protected CreateTripPointsInteractorImpl(DateTimeCombiner routeCalculator, LocationRepository tripRouteRepository, LocationInteractor locationRepository, RouteRepository tripDraftStore, Scheduler observeScheduler, Scheduler subscribeScheduler) {
        this.routeCalculator = routeCalculator;
        this.tripRouteRepository = tripRouteRepository;
        this.locationRepository = locationRepository;
        this.tripDraftStore = tripDraftStore;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    /**
     * Returns a new list and leaves the input list untouched. Every stop whose location id equals
     * locationId gets the meet point, not just the first one. If no id matches, the result is an
     * equal copy.
     */
    private List<TripPoint> replaceMeetPoint(List<TripPoint> tripPoints, final long locationId, MeetPoint meetPoint) {
        List<TripPoint> points = new ArrayList<>();
        TripPoint stop;
        for (TripPoint tripPoint : tripPoints) {
            stop = tripPoint;
            // The stop must carry a non-null location, since its id is read without a check.
            if (stop.getLocation().getId() == locationId)
                stop = stop.toBuilder()
                        .setMeetPoint(meetPoint)
                        .build();
            points.add(stop);
        }
        return points;
    }

    /**
     * A stop matches only when both the location name and the id are equal. A null stop or a stop
     * without a location never matches. The location argument and the stop's location name must be
     * non-null, because name() is called on both.
     */
    private boolean matchesLocation(TripPoint tripPoint, Location location) {
        if (tripPoint == null)
            return false;
        final Location pointLocation = tripPoint.getLocation();
        return pointLocation != null && pointLocation.name().equals(location.name()) && pointLocation.getId() == location.getId();
    }

    /**
     * An id of zero or below emits a single null instead of looking anything up. The zip in
     * updatePoints and updatePointsWithTime turns that null into an absent stop.
     */
    private Observable<Location> loadLocation(long id) {
        if (id > 0)
            return locationRepository.getLocation(id);
        else
            return Observable.just(null);
    }

    protected Scheduler getSubscribeScheduler() {
        return subscribeScheduler;
    }

    protected Scheduler getObserveScheduler() {
        return observeScheduler;
    }

    @Override
    public Observable<Boolean> observeHasFromLocation() {
        // True only when both end stops are set and the start time is positive. Example: both
        // stops set with start time 0 gives false.
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(TripPointsData storedDraft) {
                        return Observable.just(storedDraft.getFirstStop() != null && 
                                storedDraft.getLastStop() != null &&
                                storedDraft.getStartTime() > 0);
                    } });
    }

    @Override
    public Observable<TimeCheck> observeTimeCheck() {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TimeCheck>>() {
                    @Override
                    public Observable<TimeCheck> call(TripPointsData tripPoints) {
                        // The checks run in order, so a past start time wins over the return-time
                        // check. An end time of 0 or below skips the return check. Example: start
                        // 1,000,000 ms (in the future) with end 1,050,000 is within start + 60,000
                        // = 1,060,000, so the result is RETURN_DATE_LESS_THAN_DEPARTURE. An end of
                        // 1,070,000 gives OK.
                        return Observable.just(tripPoints.getStartTime() <= System.currentTimeMillis() ? TimeCheck.DATE_LESS_THAN_CURRENT :
                                (tripPoints.getEndTime() > 0 && tripPoints.getEndTime() <= tripPoints.getStartTime() + 60000L) ? TimeCheck.RETURN_DATE_LESS_THAN_DEPARTURE :
                                        TimeCheck.OK);
                    }
                });

    }

    @Override
    public Observable<Boolean> observeHasToLocation() {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(TripPointsData storedDraft) {
                        // Both stops must be set and must point to locations with different ids. A
                        // round trip to the same location id reports false.
                        boolean entered = storedDraft.getFirstStop() != null &&
                                storedDraft.getLastStop() != null &&
                                storedDraft.getFirstStop().getLocation().getId() != storedDraft.getLastStop().getLocation().getId();
                        return Observable.just(entered);
                    } });
    }

    @Override
    public Observable<List<Location>> observeRoute() {
        // Reads the store directly, without resetPoints, so the stored draft and both of its end
        // stops must be non-null. Otherwise the location lookups below throw.
        return tripDraftStore.getTripRoute()
                .flatMap(new Func1<TripPointsData, Observable<List<Location>>>() {
                    @Override
                    public Observable<List<Location>> call(TripPointsData storedDraft) {
                        Location from = storedDraft.getFirstStop().getLocation();
                        Location to = storedDraft.getLastStop().getLocation();
                        // Only the inner lookup is switched: it is subscribed on the I/O scheduler
                        // and its list is delivered on the main thread.
                        return tripRouteRepository.getLocationsBetween(from, to)
                                .subscribeOn(observeScheduler)
                                .observeOn(subscribeScheduler);
                    }
                });
    }

    @Override
    public Observable<TripOffer> observeTripRequest() {
        return tripDraftStore.saveTripOffer((TripOffer) null);
    }

    @Override
    public Observable<PointsLimit> observePointsLimit() {
        // Zip pairs the location count with the draft and emits one PointsLimit per pair. It stops
        // when the shorter source completes.
        return Observable.zip(tripRouteRepository
                    .observeLocationCount()
                    .toObservable(),
                resetPoints(),
                new Func2<Integer, TripPointsData, PointsLimit>() {
                    private PointsLimit buildLimit(Integer cabs, TripPointsData storedDraft) {
                        // The first and last stops are not counted as middle stops.
                        int capacity = Math.max(0, cabs - 2);
                        boolean limitReached = storedDraft.getMiddleStops().size() >= capacity;
                        return new PointsLimit(limitReached, capacity);
                    }

                    @Override
                    public PointsLimit call(Integer cabs, TripPointsData tripPoints) {
                        return buildLimit(cabs, tripPoints);
                    }
                });
    }

    @Override
    public Observable<TripPointsData> observePointsState() {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        // Swaps the first and last stops and drops the middle ones.
                        TripPoint last = storedDraft.getLastStop() == null ? null: TripPoint.builder().setLocation(storedDraft.getLastStop().getLocation()).build();
                        TripPoint first = storedDraft.getFirstStop() == null ? null : TripPoint.builder().setLocation(storedDraft.getFirstStop().getLocation()).build();
                        storedDraft = storedDraft.toBuilder()
                                .setFirstStop(last)
                                .setLastStop(first)
                                .setMiddleStops(new ArrayList<TripPoint>())
                                .build();
                        // Saves the swapped draft and emits the save result rather than the local
                        // copy.
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                });
    }

    @Override
    public Observable<Boolean> observeIsValid() {
        return tripDraftStore.getTripRoute()
                .map(new Func1<TripPointsData, Boolean>() {
                    @Override
                    public Boolean call(TripPointsData storedDraft) {
                        // Uses getTripRoute directly, so unlike resetPoints this never creates a
                        // draft. It reports false while nothing is stored.
                        return storedDraft != null;
                    }
                });

    }

    /**
     * resetPoints reads through this hook, so overriding it changes the source draft for every
     * method built on resetPoints.
     */
    protected Observable<TripPointsData> getStoredDraft() {
        return tripDraftStore.getTripRoute();
    }

    @Override
    public Observable<TripPointsData> updatePoints(long fromLocationId,
                                        final long toLocationId,
                                        final long draftStartTime,
                                        final long draftEndTime) {
        // Neither result is saved. Middle stops are left at the builder's default, and an id of
        // zero or below yields a null stop. Zip waits for both lookups before building.
        return Observable.zip(loadLocation(fromLocationId),
                loadLocation(toLocationId),
                new Func2<Location, Location, TripPointsData>() {
                    @Override
                    public TripPointsData call(Location from, Location to) {
                        return TripPointsData.newBuilder()
                                .setFirstStop(from == null ? null : TripPoint.builder().setLocation(from).build())
                                .setLastStop(to == null ? null : TripPoint.builder().setLocation(to).build())
                                .setStartTime(draftStartTime)
                                .setEndTime(draftEndTime)
                                .build();
                    } });
    }

    @Override
    public Observable<TripPointsData> updatePointsWithTime(long fromLocationId,
                                                final long toLocationId,
                                                final long dateStamp,
                                                final long timeStamp,
                                                final long time) {
        return Observable.zip(loadLocation(fromLocationId),
                loadLocation(toLocationId),
                new Func2<Location, Location, TripPointsData>() {
                    @Override
                    public TripPointsData call(Location from, Location to) {
                        // Long.MIN_VALUE in either the date or the time part means the date or
                        // time is unset, and it passes through as the start time instead of
                        // calling combine. Otherwise the DateTimeCombiner merges the two stamps.
                        // The time argument becomes the end time as given.
                        long startTime = ((dateStamp == Long.MIN_VALUE) || (timeStamp == Long.MIN_VALUE)) ? Long.MIN_VALUE : routeCalculator.combine(dateStamp, timeStamp);
                        return TripPointsData.newBuilder()
                                .setFirstStop(from == null ? null : TripPoint.builder().setLocation(from).build())
                                .setLastStop(to == null ? null : TripPoint.builder().setLocation(to).build())
                                .setStartTime(startTime)
                                .setEndTime(time)
                                .build();
                    } });
    }

    @Override
    public Observable<TripPointsData> setMeetPoint(final long locationId, final MeetPoint meetPoint) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        // Only middle stops are searched. The end stops keep their meet points,
                        // and the draft is saved even when no id matched.
                        List<TripPoint> points = replaceMeetPoint(storedDraft.getMiddleStops(), locationId, meetPoint);
                        storedDraft = storedDraft.toBuilder()
                                .setMiddleStops(points)
                                .build();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                });
    }

    @Override
    public Observable<TripPointsData> applyPointsState(TripPointsData tripPoints) {
        // Stores the caller's draft as given, without resetPoints or any checks.
        return tripDraftStore.saveTripRoute(tripPoints);
    }

    @Override
    public Observable<TripPointsData> setCapacity(final int fromIndex, final int toIndex) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        // Moves the stop at fromIndex to toIndex by swapping adjacent items, which
                        // shifts the stops in between by one. Example: [A,B,C,D] with from 0 and
                        // to 2 becomes [B,A,C,D] and then [B,C,A,D]. Equal indices leave the order
                        // as it is. Both indices must be within the list, or Collections.swap
                        // throws.
                        ArrayList<TripPoint> locations = new ArrayList<>(storedDraft.getMiddleStops());
                        int i = fromIndex;
                        if (fromIndex < toIndex) {
                            while (i < toIndex) {
                                Collections.swap(locations, i, i + 1);
                                i++;
                            }
                        }
                        else {
                            while (i > toIndex) {
                                Collections.swap(locations, i, i - 1);
                                i--;
                            }
                        }
                        storedDraft = storedDraft.toBuilder()
                                .setMiddleStops(locations)
                                .build();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                });
    }

    @Override
    public Observable<TripPointsData> setRoute(final List<Location> locations) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        List<TripPoint> points = storedDraft.getMiddleStops();
                        List<TripPoint> newPoints = new ArrayList<>(points);
                        // Locations that are not verified are skipped, and new stops are appended
                        // after the existing ones in argument order.
                        for (Location location : locations) {
                            if (!location.isVerified())
                                continue;
                            boolean found = false;
                            // Membership is checked against the stops that were stored before this
                            // call, not against newPoints. A location that appears twice in the
                            // argument is therefore appended twice.
                            for (TripPoint point : points) {
                                if (point.getLocation().getId() == location.getId()) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found)
                                newPoints.add(TripPoint.builder().setLocation(location).build());
                        }
                        storedDraft = storedDraft.toBuilder()
                                .setMiddleStops(newPoints)
                                .build();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                });
    }

    @Override
    public Observable<TripPointsData> selectFromPoint(final long locationId) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        // Removes only the first middle stop with a matching id. The end stops are
                        // not touched, and the draft is saved unchanged when nothing matches.
                        List<TripPoint> points = new ArrayList<>(storedDraft.getMiddleStops());
                        Iterator<TripPoint> iterator = points.iterator();
                        while (iterator.hasNext()) {
                            TripPoint point = iterator.next();
                            if (point.getLocation().getId() == locationId) {
                                iterator.remove();
                                break;
                            }
                        }
                        storedDraft = storedDraft.toBuilder()
                                .setMiddleStops(points)
                                .build();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                });
    }

    @Override
    public Observable<TripPointsData> selectToPoint(final long startTime) {
        // Only the start time changes. The whole chain is subscribed on the I/O scheduler and
        // delivers on the main thread.
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        storedDraft = storedDraft.toBuilder()
                                .setStartTime(startTime)
                                .build();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                })
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler);
    }

    @Override
    public Observable<TripPointsData> selectReturnPoint(final long endTime) {
        // Only the end time changes, with the same thread switching as selectToPoint.
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        storedDraft = storedDraft.toBuilder()
                                .setEndTime(endTime)
                                .build();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                })
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler);
    }

    @Override
    public Observable<Boolean> isPointSelected(final long locationId) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(TripPointsData storedDraft) {
                        // True only while no first stop is set and the last stop is either absent
                        // or at a different location id. Once a first stop exists, this always
                        // emits false.
                        return Observable.just(storedDraft.getFirstStop() == null &&
                                (storedDraft.getLastStop() == null || storedDraft.getLastStop().getLocation().getId() != locationId));
                    }
                });
    }

    @Override
    public Observable<TripPointsData> addMeetPoint(final MeetPoint meetPoint) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        // The first stop must already be set, or this throws. Any earlier meet
                        // point on it is replaced.
                        TripPoint point = storedDraft.getFirstStop().toBuilder()
                                .setMeetPoint(meetPoint)
                                .build();
                        storedDraft = storedDraft.toBuilder().setFirstStop(point).build();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                });
    }

    @Override
    public Observable<TripPointsData> removeMeetPoint(final MeetPoint meetPoint) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        // Despite the name, this stores the given meet point on the last stop,
                        // replacing any earlier one. The last stop must already be set.
                        TripPoint point = storedDraft.getLastStop().toBuilder()
                                .setMeetPoint(meetPoint)
                                .build();
                        storedDraft = storedDraft.toBuilder().setLastStop(point).build();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                });
    }

    @Override
    public Observable<TripPointsData> replacePointsState(TripPointsData storedDraft) {
        // Same effect as applyPointsState: the caller's draft is saved without going through
        // resetPoints.
        return tripDraftStore.saveTripRoute(storedDraft);
    }

    @Override
    public Observable<TripPointsData> setFromLocation(final Location location) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        TripPoint point = TripPoint.builder().setLocation(location).build();
                        TripPoint firstStop = storedDraft.getFirstStop();
                        // The builder gets a new ArrayList rather than the earlier draft's list,
                        // and clear() below is called on the rebuilt draft's middle stops.
                        storedDraft = storedDraft.toBuilder()
                                .setFirstStop(point)
                                .setMiddleStops(new ArrayList<TripPoint>(storedDraft.getMiddleStops())).build();
                        // Middle stops are dropped only when a different first stop was already
                        // set, as judged by TripPoint.equals. Setting the first stop for the first
                        // time, or to an equal point, keeps them.
                        if (firstStop != null && !firstStop.equals(point))
                            storedDraft.getMiddleStops().clear();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                });
    }

    @Override
    public Observable<TripPointsData> setToLocation(final Location location) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        TripPoint point = TripPoint.builder().setLocation(location).build();
                        TripPoint lastStop = storedDraft.getLastStop();
                        storedDraft = storedDraft.toBuilder()
                                .setMiddleStops(new ArrayList<TripPoint>(storedDraft.getMiddleStops())).setLastStop(point).build();
                        // Same rule as setFromLocation, applied to the last stop: replacing an
                        // existing, different last stop empties the middle stops.
                        if (lastStop != null && !lastStop.equals(point))
                            storedDraft.getMiddleStops().clear();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                });
    }

    @Override
    public Observable<TripPointsData> resetPoints() {
        return getStoredDraft()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        // Every method that starts here sees a non-null draft. Its stops may still
                        // be null on the empty draft.
                        if (storedDraft == null) {
                            storedDraft = TripPointsData.newBuilder().build();
                            // Emits the save result so callers get what the store returns for the
                            // new empty draft.
                            return tripDraftStore.saveTripRoute(storedDraft);
                        }
                        return Observable.just(storedDraft);
                    }
                });
    }

    @Override
    public rx.Completable clearRoute() {
        // Delegates to the store's clearRoutes without touching the draft through resetPoints.
        return tripDraftStore.clearRoutes();
    }

    @Override
    public Observable<Boolean> isLocationAllowed(final Location location) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(TripPointsData draft) {
                        boolean allowed = false;
                        // Returns true only if the location matches the last stop, the first stop
                        // or a middle stop, comparing both name and id through matchesLocation.
                        if (matchesLocation(draft.getLastStop(), location) ||
                                matchesLocation(draft.getFirstStop(), location)) {
                            allowed = true;
                        }
                        else {
                            List<TripPoint> locations = draft.getMiddleStops();
                            for (TripPoint point: locations) {
                                if (matchesLocation(point, location)) {
                                    allowed = true;
                                    break;
                                }
                            }
                        }
                        return Observable.just(allowed);
                    }
                });
    }

    @Override
    public Observable<TripPointsData> addLocation(final Location location) {
        return resetPoints()
                .flatMap(new Func1<TripPointsData, Observable<TripPointsData>>() {
                    @Override
                    public Observable<TripPointsData> call(TripPointsData storedDraft) {
                        // Appends the location as the last middle stop. Unlike setRoute, this does
                        // not check verification or duplicates.
                        TripPoint point = TripPoint.builder().setLocation(location).build();
                        List<TripPoint> locations = new ArrayList<>(storedDraft.getMiddleStops());
                        locations.add(point);
                        storedDraft = storedDraft.toBuilder().setMiddleStops(locations).build();
                        return tripDraftStore.saveTripRoute(storedDraft);
                    }
                });
    }
}
