package belvario.carpool.ride.share.api.service;

import belvario.carpool.ride.share.api.AuthResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Sign-in endpoints. Each answers {"Result": {user fields..., "AccessToken": "..."}}.
 */
public interface AuthApi {

    /**
     * network is vk, ok, facebook, mailru or google; the body carries an OAuth code.
     */
    @POST("/v1/auth/social_network/{network}/code")
    Observable<AuthResponse> signInWithCode(@Path("network") String network, @Body Map<String, Object> body);

    /**
     * The body carries the access token the social SDK returned.
     */
    @POST("/v1/auth/social_network/{network}/token")
    Observable<AuthResponse> signInWithToken(@Path("network") String network, @Body Map<String, Object> body);

    /**
     * Phone sign-in after the phone verification SDK confirmed the number.
     */
    @POST("/v1/auth/phone/libverify")
    Observable<AuthResponse> signInWithPhone(@Body Map<String, Object> body);

    /**
     * Ends the session of the token sent in the Authorization header.
     */
    @DELETE("/v1/token")
    Observable<AuthResponse> logout();
}
