/*
 * Retrofit interface declaring the banner request for one user.
 */
package belvario.carpool.ride.share.plate.repository.network;

import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface BannerService
{
    /**
     * Substitutes userId into the path and appends context as a query parameter. The response is
     * delivered as an Observable of AuthResponse.
     */
    @GET("/v1/users/{userId}/banners")
    Observable<AuthResponse> fetchBanners(@Path("userId") long userId,
                                   @Query("context") String context);
}
