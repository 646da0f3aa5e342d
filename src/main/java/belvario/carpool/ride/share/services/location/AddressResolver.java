package belvario.carpool.ride.share.services.location;

import belvario.carpool.ride.share.domain.GeoPoint;

import rx.Single;

/**
 * Turns a point into a one-line address; an empty string when nothing is found there.
 */
public interface AddressResolver {

    Single<String> resolve(GeoPoint point);
}
