/*
 * Retrofit geocoding GET whose full URL is given per call through @Url, with geocode and lang
 * added as query parameters.
 */
package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.place.details.model.PlaceSummary;

import java.util.List;

import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GeocodingApi {
    @retrofit2.http.GET
    rx.Single<List<PlaceSummary>> geocode(@Url String url, @Query("geocode") String geocode, @Query("lang") String lang);
}
