/*
 * Retrofit endpoints for the brand list and for the response of one brand id, which
 * BrandRemoteSource reads as that brand's models.
 */
package belvario.carpool.ride.share.cars.api;

import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface BrandApi {
    @GET("/v1/cars/brands")
    Observable<AuthResponse> getBrands();

    @GET("/v1/cars/brands/{brandId}")
    Observable<AuthResponse> getBrandById(@Path("brandId") long brandId);
}
