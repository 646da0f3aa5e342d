/*
 * Combines the permission facade, the location interactor, remote configuration and a
 * MeetPointSource. getLatLonZoom decides where to centre a map for a stored location: a signed-in
 * user near that place is centred on the device position, and everyone else on the stored
 * location. The meet point calls mostly delegate to the source, with limits taken from the
 * configuration. Both android.location.Location and the domain Location appear here, so the domain
 * type is written fully qualified.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import android.location.Location;

import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.SearchQuery;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionFacade;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.functions.Func2;

@SuppressWarnings("WeakerAccess")
public class RideInteractor {
    private final MeetPointSource meetPointSource;
    private final PermissionFacade userSession;
    private final LocationInteractor locationInteractor;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    private final MeetPointsConfig remoteConfig;

    public RideInteractor(MeetPointSource meetPointSource, PermissionFacade userSession,
                          LocationInteractor locationInteractor, MeetPointsConfig remoteConfig) {
        // Passes the main thread as subscribeScheduler and I/O as observeScheduler, which the
        // chains below hand to observeOn and subscribeOn respectively.
        this(meetPointSource, userSession, locationInteractor, remoteConfig,
                rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    RideInteractor(MeetPointSource meetPointSource,
                   PermissionFacade userSession,
                   LocationInteractor locationInteractor,
                   MeetPointsConfig remoteConfig,
                   Scheduler subscribeScheduler,
                   Scheduler observeScheduler) {
        this.meetPointSource = meetPointSource;
        this.userSession = userSession;
        this.locationInteractor = locationInteractor;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.remoteConfig = remoteConfig;
    }

    private Location toAndroidLocation(LatLonZoom latLonZoom) {
        // Passed to Location.distanceTo(); only latitude and longitude are set.
        Location loc = new Location("loc");
        loc.setLatitude(latLonZoom.getLatitude());
        loc.setLongitude(latLonZoom.getLongitude());
        return loc;
    }

    /**
     * Converts a stored location's geo source into a view at the configured meeting zoom, with
     * accuracy fixed at 0.
     */
    private Observable<LatLonZoom> locateLatLonZoom(long id) {
        return locationInteractor.getLocation(id)
                .flatMap(new Func1<belvario.carpool.ride.share.domain.Location, Observable<LatLonZoom>>() {
                    @Override
                    public Observable<LatLonZoom> call(belvario.carpool.ride.share.domain.Location location) {
                        GeoPoint geoPoint = location.getGeoSource();
                        LatLonZoom latLonZoom = LatLonZoom.create(geoPoint.latitude(),
                                geoPoint.longitude(),
                                remoteConfig.getMeetingMapZoom(),
                                0);
                        return Observable.just(latLonZoom);
                    }
                });
    }

    private Observable<LatLonZoom> locateWithinRange(long id) {
        // zip waits for one device fix and one stored view before deciding, so neither source
        // alone produces a value.
        return Observable.zip(userSession.getLocation(), locateLatLonZoom(id), new Func2<Location, LatLonZoom, LatLonZoom>() {
            @Override
            public LatLonZoom call(Location location, LatLonZoom geo) {
                float toArea = location.distanceTo(toAndroidLocation(geo));
                // Example: a device 3000 meters from the place gives the device position at zoom
                // 16, while 20000 meters away gives the stored location at the configured zoom. A
                // distance of exactly 15000 meters still counts as near.
                if (toArea > 15000f) {
                    return geo;
                }

                return toLatLonZoom(location);
            }
        });
    }

    private LatLonZoom toLatLonZoom(Location location) {
        // Zoom is fixed at 16 and the float accuracy is truncated to int, so 12.7 becomes 12.
        return LatLonZoom.create(location.getLatitude(), location.getLongitude(),
                16, (int) location.getAccuracy());
    }

    public Observable<LatLonZoom> getCurrentLatLonZoom() {
        // andThen reads the device location only after the refresh completes, and a failed refresh
        // errors the stream.
        return userSession.refreshLocation()
                .andThen(userSession.getLocation())
                .map(new Func1<Location, LatLonZoom>() {
                    @Override
                    public LatLonZoom call(Location location) {
                        return toLatLonZoom(location);
                    }
                })
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    public rx.Single<Boolean> observeSignedIn() {
        return userSession.observePermission();
    }

    public rx.Single<List<MeetPoint>> findMeetPoints(GeoPoint geoPoint, BoundingBox boundingBox, float biasRadiusMeters) {
        // The types are copied into a new LinkedList so that polling by the source does not touch
        // the collection returned by the config.
        Queue<String> types = new LinkedList<>(remoteConfig.getMeetingPoiTypes());
        return meetPointSource.findMeetPoints(geoPoint, boundingBox, biasRadiusMeters, types,
                remoteConfig.getMeetingPoiOnmapMin())
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    public rx.Single<List<MeetPoint>> searchMeetPoints(SearchQuery searchQuery) {
        // Uses a fixed 20000 meter bias radius and does no thread switching of its own; thread
        // handling is left to the source.
        return meetPointSource.searchMeetPoints(searchQuery, 20000.0F);
    }

    public rx.Single<MeetPoint> getMeetPointById(String meetPointId) {
        return meetPointSource.getMeetPointById(meetPointId);
    }

    public rx.Single<MeetPoint> findMeetPoint(GeoPoint geoPoint, BoundingBox boundingBox) {
        return meetPointSource.findMeetPoint(geoPoint, boundingBox);
    }

    public rx.Single<LatLonZoom> getLatLonZoom(final long id) {
        return userSession.observePermission()
                .flatMap(new Func1<Boolean, rx.Single<? extends LatLonZoom>>() {
                    @Override
                    public rx.Single<? extends LatLonZoom> call(Boolean signedIn) {
                        // Signed-in users go through locateWithinRange, which needs the device
                        // location; everyone else gets the stored location only.
                        Observable<LatLonZoom> result = signedIn
                                ? locateWithinRange(id)
                                : locateLatLonZoom(id);
                        // first() takes the first emitted view and errors with
                        // NoSuchElementException if the chosen stream completes empty.
                        return result.first().toSingle();
                    }
                });
    }
}
