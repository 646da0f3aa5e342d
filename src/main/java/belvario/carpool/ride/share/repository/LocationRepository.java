/*
 * Location contract covering lookup by id, locations between two points, text search near
 * coordinates, and locations near coordinates. It also offers current and last location, and
 * saving one location or a list. observeLocationCount yields one Integer as a Single.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.Location;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface LocationRepository {
    Observable<Location> getLocationById(long addressId);

    Completable saveLocation(Location location);

    Observable<List<Location>> getLocationsBetween(Location fromLocation, Location toLocation);

    /**
     * latitude and longitude are long here, unlike the double values that
     * OrderRepository.createOrder takes.
     */
    Observable<List<Location>> searchLocations(String query, long latitude, long longitude);

    Observable<List<Location>> getLocationsNear(long latitude, long longitude);

    rx.Single<Integer> observeLocationCount();

    Observable<Location> getCurrentLocation();

    Observable<Location> getLastLocation();

    Observable<List<Location>> saveLocations(List<Location> locations);
}
