package belvario.carpool.ride.share.interactor.location;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.interactor.permission.PermissionFacade;
import belvario.carpool.ride.share.repository.LocationRepository;

import java.util.List;

import rx.c_2;
import rx.f;
import rx.functions.d;
import rx.functions.e;

/**
 * Location lookups delivered through the two schedulers held here. getCurrentLocation prefers the
 * cached location over a fresh fetch.
 */
@SuppressWarnings("WeakerAccess")
public class LocationInteractor {
    private final LocationRepository locations;
    private final PermissionFacade userSession;
    private final f subscribeScheduler;
    private final f observeScheduler;

    public LocationInteractor(LocationRepository locations, PermissionFacade userSession) {
        this(locations, userSession, rx.a.b.a_2.bAL(), rx.d.a_2.bCj());
    }

    /**
     * The third argument is stored as observeScheduler and the fourth as subscribeScheduler. This
     * is the reverse of MeetPointInteractor's constructor order.
     */
    public LocationInteractor(LocationRepository locations, PermissionFacade userSession,
                              f observeScheduler,
                              f subscribeScheduler) {
        this.locations = locations;
        this.userSession = userSession;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Fails with a bare Exception when the user is not signed in. When signed in, a refresh is
     * requested first and the current location is read after it.
     */
    private c_2<Location> fetchLocationIfSignedIn() {
        return userSession.observePermission().bAn().f(new d<Boolean, c_2<Location>>() {
            @Override
            public c_2<Location> av(Boolean signedIn) {
                // A null Boolean would throw on unboxing here.
                if (signedIn) {
                    // Only the current-location read gets the schedulers, not the refresh before
                    // it.
                    return userSession.refreshLocation()
                            .h(locations.getCurrentLocation().a(applyLocationSchedulers()));
                }
                return c_2.R(new Exception());
            }
        });
    }

    /**
     * Generic, so one transformer serves any element type. subscribeScheduler goes to .d and
     * observeScheduler to .c.
     */
    private <T> c_2.c<T, T> applyLocationSchedulers() {
        return new c_2.c<T, T>() {
            @Override
            public c_2<T> av(c_2<T> tSingle) {
                return tSingle.d(subscribeScheduler).c(observeScheduler);
            }
        };
    }

    /**
     * Pairs first with second through mapper, which itself returns a c_2. The identity function
     * hands that inner c_2 on unchanged.
     */
    private static <T1, T2, R> c_2<R> combineWith(c_2<T1> first, c_2<T2> second,
                                                  e<T1, T2, c_2<R>> mapper) {
        return c_2.c(first, second, mapper)
                .f(new d<c_2<R>, c_2<R>>() {
                    @Override
                    public c_2<R> av(c_2<R> appr) {
                        return appr;
                    }
                });
    }

    public c_2<Location> getLocation(long id) {
        return locations.getLocation(id).a(applyLocationSchedulers());

    }

    public c_2<List<Location>> searchLocations(String query, long minSquareDeg, long maxSquareDeg) {
        return locations.searchLocations(query, minSquareDeg, maxSquareDeg)
                .a(applyLocationSchedulers());
    }

    public c_2<List<Location>> getLocationHistory(long offset, long limit) {
        return locations.getLocationHistory(offset, limit)
                .a(applyLocationSchedulers());
    }

    /**
     * Returns the cached location only when one exists and the session does not report it stale.
     * Otherwise it fetches, which fails when signed out.
     */
    public c_2<Location> getCurrentLocation() {
        // Id -1 marks "no cached location". A real location stored with id -1 would also be
        // treated as missing.
        return combineWith(locations.getCachedLocation().bU(Location.createWithId(-1L)),
                userSession.isLocationStale(),
                new e<Location, Boolean, c_2<Location>>() {
                    @Override
                    public c_2<Location> g(Location location, Boolean stale) {
                        if (location.getId() != -1L && !stale) {
                            return c_2.bT(location);
                        }
                        return fetchLocationIfSignedIn();
                    }
                });
    }
}
