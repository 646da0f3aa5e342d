/*
 * Retrofit interface for three place endpoints. Each is a GET with query parameters, whose
 * relative path resolves against the Retrofit base URL, and each returns one parsed response as an
 * rx Single.
 */
package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.place.geocode.model.AutocompleteResponse;
import belvario.carpool.ride.share.place.geocode.model.MultiGeocodeResponse;
import belvario.carpool.ride.share.api.places.model.geocode.PlaceDetailsResponse;

import retrofit2.http.Query;

public interface PlacesApi {
    @retrofit2.http.GET("place/autocomplete/json")
    rx.Single<AutocompleteResponse> autocomplete(@Query("input") String input, @Query("location") String location, @Query("radius") float radius, @Query("language") String language);

    @retrofit2.http.GET("place/details/json")
    rx.Single<PlaceDetailsResponse> placeDetails(@Query("placeid") String placeId, @Query("language") String language);

    @retrofit2.http.GET("place/nearbysearch/json")
    rx.Single<MultiGeocodeResponse> nearbySearch(@Query("location") String location, @Query("radius") float radius, @Query("type") String type, @Query("language") String language);
}
