/*
 * Exposes stored and current locations as RxJava streams that load on a background scheduler and
 * deliver on another. getCurrentLocation pairs the last stored location with a staleness flag and
 * returns the stored one when it is fresh. Otherwise it asks the session to refresh the location
 * and then reads the repository's current location, which only happens when the permission check
 * says the user is signed in.
 */
package belvario.carpool.ride.share.interactor.location;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.interactor.permission.PermissionFacade;
import belvario.carpool.ride.share.repository.LocationRepository;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.functions.Func2;

@SuppressWarnings("WeakerAccess")
public class LocationInteractor {
    private final LocationRepository locations;
    private final PermissionFacade userSession;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public LocationInteractor(LocationRepository locations, PermissionFacade userSession) {
        // Argument order matters here: the third parameter is the observe scheduler and the fourth
        // the subscribe scheduler. Repository work therefore runs on I/O and results arrive on the
        // Android main thread.
        this(locations, userSession, rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    public LocationInteractor(LocationRepository locations, PermissionFacade userSession,
                              Scheduler observeScheduler,
                              Scheduler subscribeScheduler) {
        this.locations = locations;
        this.userSession = userSession;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * When the permission check yields false, this emits an error carrying a bare Exception. When
     * it yields true, andThen subscribes to the repository read only after the refresh completes,
     * so a failed refresh errors the stream without reading.
     */
    private Observable<Location> fetchLocationIfSignedIn() {
        return userSession.observePermission().toObservable().flatMap(new Func1<Boolean, Observable<Location>>() {
            @Override
            public Observable<Location> call(Boolean signedIn) {
                if (signedIn) {
                    return userSession.refreshLocation()
                            .andThen(locations.getCurrentLocation().compose(applyLocationSchedulers()));
                }
                return Observable.error(new Exception());
            }
        });
    }

    /**
     * Generic so the same scheduler pairing can be composed onto streams of both Location and
     * List<Location>.
     */
    private <T> Observable.Transformer<T, T> applyLocationSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tSingle) {
                return tSingle.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
            }
        };
    }

    /**
     * Pairs first with second through mapper, which itself returns a Observable. The identity function
     * hands that inner Observable on unchanged.
     */
    private static <T1, T2, R> Observable<R> combineWith(Observable<T1> first, Observable<T2> second,
                                                  Func2<T1, T2, Observable<R>> mapper) {
        // zip pairs emissions by position, so it emits only as many inner streams as the shorter
        // source has items.
        return Observable.zip(first, second, mapper)
                .flatMap(new Func1<Observable<R>, Observable<R>>() {
                    @Override
                    public Observable<R> call(Observable<R> appr) {
                        return appr;
                    }
                });
    }

    public Observable<Location> getLocation(long id) {
        return locations.getLocationById(id).compose(applyLocationSchedulers());

    }

    public Observable<List<Location>> searchLocations(String query, long minSquareDeg, long maxSquareDeg) {
        return locations.searchLocations(query, minSquareDeg, maxSquareDeg)
                .compose(applyLocationSchedulers());
    }

    public Observable<List<Location>> getLocationHistory(long offset, long limit) {
        return locations.getLocationsNear(offset, limit)
                .compose(applyLocationSchedulers());
    }

    public Observable<Location> getCurrentLocation() {
        // An empty last-location stream is replaced by a placeholder with id -1, so zip still gets
        // a value and the check below can treat -1 as nothing stored.
        return combineWith(locations.getLastLocation().defaultIfEmpty(Location.createWithId(-1L)),
                userSession.isLocationStale(),
                new Func2<Location, Boolean, Observable<Location>>() {
                    @Override
                    public Observable<Location> call(Location location, Boolean stale) {
                        // Example: stored id 42 with stale false is emitted directly, without the
                        // location schedulers. Id -1, or a stale flag of true, goes to
                        // fetchLocationIfSignedIn.
                        if (location.getId() != -1L && !stale) {
                            return Observable.just(location);
                        }
                        return fetchLocationIfSignedIn();
                    }
                });
    }
}
