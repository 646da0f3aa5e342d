/*
 * Puts an in-memory LocalLocationStore in front of a RemoteLocationSource. Lookups by id try the
 * local map first and go to the server only on a miss, caching the result before emitting it.
 * Search and suggestion results pass through locationsObserver, so every returned location is also
 * cached by id. The between query also records the server's radius as the count that
 * observeLocationCount reports. The current location is fetched remotely and mirrored into the
 * store, where getLastLocation reads it.
 */
package belvario.carpool.ride.share.data.location;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.data.location.local.LocalLocationStore;
import belvario.carpool.ride.share.data.location.remote.RemoteLocationSource;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.NearbyLocations;
import belvario.carpool.ride.share.repository.LocationRepository;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;

public class RideLocationRepository implements LocationRepository {

    /**
     * Count reported until a between response has passed through LimitUpdater.
     */
    private static final Integer defaultLimit = 12;

    private final LocalLocationStore localDataSource;
    private final RemoteLocationSource remoteDataSource;

    /**
     * Overwritten with the radius of the latest between response; observeLocationCount reads it at
     * call time.
     */
    private Integer limit = defaultLimit;

    /**
     * Shared side effect for list results: puts each received location into the local store by id,
     * replacing earlier entries with the same id.
     */
    private final Action1<List<Location>> locationsObserver = new Action1<List<Location>>() {
        @Override
        public void call(List<Location> locations) {
            storeLocations(locations);
        }
        public void storeLocations(List<Location> locations) {
            localDataSource.putAll(locations);
        }
    };

    /**
     * Lets both collaborators be supplied directly; the public constructor builds them from the
     * api provider.
     */
    RideLocationRepository(LocalLocationStore locationStore, RemoteLocationSource remoteSource) {
        this.localDataSource = locationStore;
        this.remoteDataSource = remoteSource;
    }

    public RideLocationRepository(ApiServiceProvider api) {
        this(new LocalLocationStore(), new RemoteLocationSource(api));
    }

    /**
     * Emits the fetched location only after saveLocation's Completable finishes, so subscribers
     * see it after it is cached. A failed save ends the stream with that error instead.
     */
    private Observable<Location> fetchRemoteLocation(final long id) {
        return remoteDataSource.getLocationById(id)
                .flatMapObservable(new Func1<Location, Observable<? extends Location>>() {
                    @Override
                    public Observable<? extends Location> call(Location location) {
                        return cacheThenEmit(location);
                    }

                    public Observable<? extends Location> cacheThenEmit(Location location) {
                        return saveLocation(location).andThen(Observable.just(location));
                    }
                });
    }

    @Override
    public Observable<Location> getLocationById(final long id) {
        // getById wraps the map value with Single.just, so an unknown id arrives here as null and
        // triggers the remote fetch.
        return localDataSource.getById(id)
                .flatMapObservable(new Func1<Location, Observable<Location>>() {
                    @Override
                    public Observable<Location> call(Location location) {
                        return resolveLocation(location);
                    }

                    public Observable<Location> resolveLocation(Location location) {
                        if (location != null) {
                            return Observable.just(location);
                        }
                        return fetchRemoteLocation(id);
                    }
                });
    }

    @Override
    public Completable saveLocation(Location location) {
        return localDataSource.putLocation(location);
    }

    @Override
    public Observable<List<Location>> getLocationsBetween(Location from, Location to) {
        // A fresh updater per call. As each response passes, it caches the locations and updates
        // limit, before the list is extracted.
        final LimitUpdater limitUpdater = new LimitUpdater();
        return remoteDataSource.suggestBetween(from.getId(), to.getId())
                .doOnNext(limitUpdater)
                .flatMap(new Func1<NearbyLocations, Observable<List<Location>>>() {
                    public Observable<List<Location>> toLocations(NearbyLocations nearby) {
                        return Observable.just(nearby.locations());
                    }

                    @Override
                    public Observable<List<Location>> call(NearbyLocations nearby) {
                        return toLocations(nearby);
                    }
                });
    }

    @Override
    public Observable<List<Location>> searchLocations(String input, long fromId, long toId) {
        // Results are cached by id as they pass, then emitted unchanged.
        return remoteDataSource.searchSuggestions(input, fromId, toId)
                .doOnNext(locationsObserver);
    }

    @Override
    public Observable<List<Location>> getLocationsNear(long fromId, long toId) {
        return remoteDataSource.suggestLocations(fromId, toId)
                .doOnNext(locationsObserver);
    }

    @Override
    public Single<Integer> observeLocationCount() {
        // A snapshot, not a live stream: 12 until a between response sets the radius, then that
        // radius.
        return Single.just(limit);
    }

    @Override
    public Observable<Location> getLastLocation() {
        // Emits the location last cached by getCurrentLocation, or completes empty if none has
        // been cached yet.
        return localDataSource.observeCurrent();
    }

    @Override
    public Observable<Location> getCurrentLocation() {
        // Each remote current location is stored before it goes downstream, which is what
        // getLastLocation later replays.
        return remoteDataSource.observeCurrentLocation()
                .doOnNext(new Action1<Location>() {
                    @Override
                    public void call(Location location) {
                        cacheCurrent(location);
                    }
                    public void cacheCurrent(Location location) {
                        localDataSource.setCurrent(location);
                    }
                });
    }

    @Override
    public Observable<List<Location>> saveLocations(List<Location> locations) {
        // Caches synchronously at call time, before any subscription. saveLocation, by contrast,
        // writes only when subscribed.
        localDataSource.putAll(locations);
        return Observable.just(locations);
    }

    /**
     * Reuses locationsObserver so between results are cached like other suggestions, then takes
     * the response radius as the new limit. For example, a response with radius 20 makes
     * observeLocationCount emit 20.
     */
    private final class LimitUpdater implements Action1<NearbyLocations> {
        @Override
        public void call(NearbyLocations locations) {
            applyPage(locations);
        }
        public void applyPage(NearbyLocations nearby) {
            locationsObserver.call(nearby.locations());
            limit = nearby.radius();
        }
    }

}
