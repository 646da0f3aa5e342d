package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.Location;

import java.util.List;

import rx.Completable;
import rx.c_2;

/**
 * Works with the domain Location type. Latitude and longitude are passed as long, not as double.
 */
public interface LocationRepository {
    c_2<Location> getLocationById(long addressId);

    Completable saveLocation(Location location);

    c_2<List<Location>> getLocationsBetween(Location fromLocation, Location toLocation);

    c_2<List<Location>> searchLocations(String query, long latitude, long longitude);

    c_2<List<Location>> getLocationsNear(long latitude, long longitude);

    rx.g<Integer> observeLocationCount();

    c_2<Location> getCurrentLocation();

    c_2<Location> getLastLocation();

    c_2<List<Location>> saveLocations(List<Location> locations);
}
