/*
 * Retrofit declaration of the push subscription endpoint: it posts a SubscribeRequest as the JSON
 * body and yields an AuthResponse stream.
 */
package belvario.carpool.ride.share.api.push;

import belvario.carpool.ride.share.api.push.request.SubscribeRequest;
import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PushApi {

    @POST("/v1/push/subscribe")
    Observable<AuthResponse> subscribe(@Body SubscribeRequest request);
}
