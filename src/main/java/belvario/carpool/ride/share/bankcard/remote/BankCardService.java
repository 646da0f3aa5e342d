/*
 * Retrofit interface for the card binding endpoints; each call returns an Rx Observable of the
 * AuthResponse wrapper.
 */
package belvario.carpool.ride.share.bankcard.remote;

import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface BankCardService {

    /**
     * The leading slash makes Retrofit resolve each path from the host root of its base URL.
     */
    @POST("/v1/payments/cards/bind/")
    Observable<AuthResponse> bindCard();

    @GET("/v1/payments/cards/binds")
    Observable<AuthResponse> listBinds();

    @DELETE("/v1/payments/cards/bind/{bindId}")
    Observable<AuthResponse> removeBind(@Path("bindId") long bindId);

}
