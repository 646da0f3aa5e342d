/*
 * Retrofit interface for a user's event endpoints: list, unread count, mark read, single event and
 * new review events. Every call returns an Observable of the generic AuthResponse, whose result
 * JSON callers parse themselves; markRead sends the event ids as the body of a PUT.
 */
package belvario.carpool.ride.share.event.remote;

import belvario.carpool.ride.share.api.request.ids.LocationIdsBody;
import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface EventApi {
    @GET("/v1/users/{userId}/events")
    Observable<AuthResponse> getEvents(@Path("userId") long userId);

    @GET("/v1/users/{userId}/events/unread/count")
    Observable<AuthResponse> getUnreadCount(@Path("userId") long userId);

    @PUT("/v1/users/{userId}/events/read")
    Observable<AuthResponse> markRead(@Path("userId") long userId, @retrofit2.http.Body LocationIdsBody ids);

    @GET("/v1/users/{userId}/events/{eventId}")
    Observable<AuthResponse> getEvent(@Path("userId") long userId, @Path("eventId") long eventId);

    @GET("/v1/users/{userId}/events/review/new")
    Observable<AuthResponse> getNewReviewEvents(@Path("userId") long userId);
}
