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

import rx.c_2;
import rx.f;
import rx.functions.d;
import rx.functions.e;

/**
 * Chooses the map position for a ride location and forwards meet point lookups to the source.
 */
@SuppressWarnings("WeakerAccess")
public class RideInteractor {
    private final MeetPointSource meetPointSource;
    private final PermissionFacade userSession;
    private final LocationInteractor locationInteractor;
    private final f subscribeScheduler;
    private final f observeScheduler;
    private final MeetPointsConfig remoteConfig;

    public RideInteractor(MeetPointSource meetPointSource, PermissionFacade userSession,
                          LocationInteractor locationInteractor, MeetPointsConfig remoteConfig) {
        this(meetPointSource, userSession, locationInteractor, remoteConfig,
                rx.a.b.a_2.bAL(), rx.d.a_2.bCj());
    }

    RideInteractor(MeetPointSource meetPointSource,
                   PermissionFacade userSession,
                   LocationInteractor locationInteractor,
                   MeetPointsConfig remoteConfig,
                   f subscribeScheduler,
                   f observeScheduler) {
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
     * Uses the location's own coordinates, the zoom from remote config and accuracy 0.
     */
    private c_2<LatLonZoom> locateLatLonZoom(long id) {
        return locationInteractor.getLocation(id)
                .f(new d<belvario.carpool.ride.share.domain.Location, c_2<LatLonZoom>>() {
                    @Override
                    public c_2<LatLonZoom> av(belvario.carpool.ride.share.domain.Location location) {
                        GeoPoint geoPoint = location.getGeoSource();
                        LatLonZoom latLonZoom = LatLonZoom.create(geoPoint.latitude(),
                                geoPoint.longitude(),
                                remoteConfig.getMeetingMapZoom(),
                                0);
                        return c_2.bT(latLonZoom);
                    }
                });
    }

    /**
     * Signed-in case: if the user is more than 15000 m from the location, the location is shown;
     * otherwise the user's own position is. Example: 12 km away gives the user's position. Exactly
     * 15000 m does too, since the test is strict.
     */
    private c_2<LatLonZoom> locateWithinRange(long id) {
        return c_2.c(userSession.getLocation(), locateLatLonZoom(id), new e<Location, LatLonZoom, LatLonZoom>() {
            @Override
            public LatLonZoom g(Location location, LatLonZoom geo) {
                float toArea = location.distanceTo(toAndroidLocation(geo));
                if (toArea > 15000f) {
                    return geo;
                }

                return toLatLonZoom(location);
            }
        });
    }

    /**
     * Zoom is fixed at 16 and accuracy is truncated to whole meters, e.g. 12.7 becomes 12.
     */
    private LatLonZoom toLatLonZoom(Location location) {
        return LatLonZoom.create(location.getLatitude(), location.getLongitude(),
                16, (int) location.getAccuracy());
    }

    /**
     * The refresh is requested before the location is read.
     */
    public c_2<LatLonZoom> getCurrentLatLonZoom() {
        return userSession.refreshLocation()
                .h(userSession.getLocation())
                .j(new d<Location, LatLonZoom>() {
                    @Override
                    public LatLonZoom av(Location location) {
                        return toLatLonZoom(location);
                    }
                })
                .c(subscribeScheduler)
                .d(observeScheduler);
    }

    public rx.g<Boolean> observeSignedIn() {
        return userSession.observePermission();
    }

    public rx.g<List<MeetPoint>> findMeetPoints(GeoPoint geoPoint, BoundingBox boundingBox, float biasRadiusMeters) {
        // Copied into a new queue because the source polls it, which leaves the config's list
        // untouched.
        Queue<String> types = new LinkedList<>(remoteConfig.getMeetingPoiTypes());
        return meetPointSource.findMeetPoints(geoPoint, boundingBox, biasRadiusMeters, types,
                remoteConfig.getMeetingPoiOnmapMin())
                .e(subscribeScheduler)
                .f(observeScheduler);
    }

    public rx.g<List<MeetPoint>> searchMeetPoints(SearchQuery searchQuery) {
        // Search uses a fixed 20000 m bias radius.
        return meetPointSource.searchMeetPoints(searchQuery, 20000.0F);
    }

    public rx.g<MeetPoint> getMeetPointById(String meetPointId) {
        return meetPointSource.getMeetPointById(meetPointId);
    }

    public rx.g<MeetPoint> findMeetPoint(GeoPoint geoPoint, BoundingBox boundingBox) {
        return meetPointSource.findMeetPoint(geoPoint, boundingBox);
    }

    /**
     * Re-evaluated on every permission value. Signed-in users get the distance-based choice;
     * others get only the location's own position.
     */
    public rx.g<LatLonZoom> getLatLonZoom(final long id) {
        return userSession.observePermission()
                .n(new d<Boolean, rx.g<? extends LatLonZoom>>() {
                    @Override
                    public rx.g<? extends LatLonZoom> av(Boolean signedIn) {
                        c_2<LatLonZoom> result = signedIn
                                ? locateWithinRange(id)
                                : locateLatLonZoom(id);
                        return result.bAz().bAv();
                    }
                });
    }
}
