/*
 * Retrofit declarations of the location endpoints. Each returns an rx Observable of AuthResponse,
 * which RemoteLocationSource parses. Query parameters typed Long are left out of the URL when
 * null, which is how negative ids become absent; primitive long parameters are always sent.
 */
package belvario.carpool.ride.share.data.location.remote;

import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RideLocationApi {

    @GET("/v1/locations/info")
    Observable<AuthResponse> getLocationInfo(@Query("location_id") Long locationId);

    /**
     * encoded = true makes Retrofit insert the value as given, so the caller must encode it.
     */
    @GET("/v1/locations/suggest")
    Observable<AuthResponse> getSearchSuggestions(@Query(value = "input", encoded = true) String input,
                                           @Query("from_location_id") Long fromId, @Query("to_location_id") Long toId);

    @GET("/v1/locations/suggest/default")
    Observable<AuthResponse> getDefaultSuggestions(@Query("from_location_id") Long fromId, @Query("to_location_id") Long toId);

    @GET("/v1/locations/suggest/between")
    Observable<AuthResponse> getSuggestionsBetween(@Query("from_location_id") long startId, @Query("to_location_id") long endId);

    @GET("/v1/locations/my")
    Observable<AuthResponse> getMyLocations();

    /**
     * The id fills the {locationId} path segment rather than a query parameter.
     */
    @GET("/v1/locations/{locationId}/meetpoints/suggest")
    Observable<AuthResponse> getMeetpointSuggestions(@Path("locationId") long fromId);
}
