/*
 * Retrofit interface for a text search GET and a place details GET, both resolved against the base
 * URL and returning their parsed results as an rx Single.
 */
package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.place.details.model.PlaceDetails;

import java.util.List;

import retrofit2.http.Query;

public interface TextSearchApi {
    @retrofit2.http.GET("search")
    rx.Single<List<PlaceDetails>> textSearch(@Query("text") String text, @Query("type") String type, @Query("ll") String location, @Query("spn") String span, @Query("bbox") String boundingBox, @Query("results") int results, @Query("rspn") int rspn, @Query("lang") String lang);

    @retrofit2.http.GET("api/place/details/json")
    rx.Single<PlaceDetails> placeDetails(@Query("placeid") String placeId, @Query("language") String language);
}
