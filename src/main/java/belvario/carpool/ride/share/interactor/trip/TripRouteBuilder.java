/*
 * Turns a trip's stops into a search filter. collectStopLocations picks one point per stop.
 * buildRoute then uses every collected point as a pickup point and the slice from the current
 * index to the last index as drop-off points, over the whole world area. The result is wrapped in
 * an Observable that emits the filter once.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.SearchFilter;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TripRouteBuilder {

    // stops without a meet point fall back to their location; stops with neither are skipped
    private List<GeoPoint> collectStopLocations(TripRecord trip) {
        // Sized for every stop, but skipped stops leave the list shorter.
        final List<GeoPoint> route = new ArrayList<>(trip.getStops().size());
        for (TripPoint stop : trip.getStops()) {
            final MeetPoint meetPoint = stop.getMeetPoint();
            if (meetPoint != null) {
                route.add(meetPoint.getGeoSource());
            } else {
                final Location location = stop.getLocation();
                if (location != null) {
                    route.add(location.getGeoSource());
                }
            }
        }
        return route;
    }

    public Observable<SearchFilter> buildRoute(TripRecord trip) {
        final List<GeoPoint> stops = collectStopLocations(trip);
        // subList excludes its end index, hence lastIndex + 1. The indices count collected points,
        // so a skipped stop shifts later ones down. Example: five points with currentIndex 1 and
        // lastIndex 3 give points 1 to 3. Out-of-range indices throw IndexOutOfBoundsException
        // here, before any Observable exists.
        final List<GeoPoint> current = stops.subList(trip.getCurrentIndex(), trip.getLastIndex() + 1);
        return Observable.just(SearchFilter.builder()
                .setPickupPoints(stops)
                .setDropoffPoints(current)
                .setArea(BoundingBox.WORLD)
                .build());
    }

}
