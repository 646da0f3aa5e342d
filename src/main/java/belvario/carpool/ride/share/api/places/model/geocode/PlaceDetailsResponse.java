package belvario.carpool.ride.share.api.places.model.geocode;

import belvario.carpool.ride.share.place.geocode.model.GeocodeResponse;

/**
 * The place details answer of the places API: a single "result" place.
 */
public class PlaceDetailsResponse extends GeocodeResponse {
}
