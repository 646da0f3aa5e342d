/*
 * Declares the trip service's HTTP endpoints, which Retrofit turns into an implementation;
 * TripRepository obtains it from getBookingService and calls checkCoupon and getCoupons. Every
 * method returns an rx.Observable of AuthResponse, so callers parse the result themselves. Ids go
 * into the URL through @Path, filters and counts through @Query, and request objects travel as the
 * body through @Body. A request is sent only when its Observable is subscribed.
 */
package belvario.carpool.ride.share.data.remote;

import belvario.carpool.ride.share.trip.request.AutoConfirmationSettings;
import belvario.carpool.ride.share.trip.request.CancelReason;
import belvario.carpool.ride.share.trip.request.ConfirmationDecision;
import belvario.carpool.ride.share.trip.request.ReasonRequest;
import belvario.carpool.ride.share.trip.request.SubscriptionSettings;
import belvario.carpool.ride.share.trip.request.TextPayload;
import belvario.carpool.ride.share.trip.request.TripOfferRequest;
import belvario.carpool.ride.share.trip.request.TripRequestBody;
import belvario.carpool.ride.share.api.AuthResponse;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit resolves paths with a leading slash from the host root and the rest against the base
 * URL's path, so both forms are kept as written.
 */
public interface TripApi {

    /**
     * Retrofit leaves a null String query value out of the URL, while origin, destination and
     * limit are primitives and are always sent.
     */
    @GET("v1/trips/search")
    rx.Observable<AuthResponse> searchTrips(@Query("from_location_id") long origin,
                                             @Query("to_location_id") long destination,
                                             @Query("departure_time") String time,
                                             @Query("sort_mode") String sortMode,
                                             @Query("sort_order") String sortOrder,
                                             @Query("limit") int limit,
                                             @Query("mode") String mode);

    /**
     * The whole JSONObject is sent as the value of the req query.
     */
    @GET("/v1/trips/plan")
    rx.Observable<AuthResponse> planTrip(@Query("req") JSONObject jsonObject);

    /**
     * fromLocationId and toLocationId are boxed, so either may be null.
     */
    @GET("v1/trips/{tripId}")
    rx.Observable<AuthResponse> getTripByLocations(@Path("tripId") long id,
                                                    @Query("from_location_id") Long fromLocationId,
                                                    @Query("to_location_id") Long toLocationId);

    /**
     * Shares the users/{userId} prefix with getUserAllTrips, getUserFutureTrips and
     * getUserProfileSettings; only the trailing segments differ.
     */
    @GET("/v1/users/{userId}/requests/future")
    rx.Observable<AuthResponse> getUserFutureRequests(@Path("userId") long userId);

    @GET("/v1/users/{userId}/trips/all")
    rx.Observable<AuthResponse> getUserAllTrips(@Path("userId") long userId);

    /**
     * Relative path, so it resolves against the base URL's path, unlike the user endpoints around
     * it.
     */
    @GET("v1/trips/{tripId}/viewers/history")
    rx.Observable<AuthResponse> getTripViewHistory(@Path("tripId") long tripId);

    @GET("/v1/users/{userId}/trips/future")
    rx.Observable<AuthResponse> getUserFutureTrips(@Path("userId") long userId);

    /**
     * DELETE is spelled out as a string here and in deleteRequest, each with a body argument
     * alongside.
     */
    @HTTP(method = "DELETE", path = "v1/trips/{tripId}", hasBody = true)
    rx.Observable<AuthResponse> deleteTrip(@Path("tripId") long tripId, @Body ReasonRequest reasonRequest);

    /**
     * Uses v2 like createTrip, and both send a TripOfferRequest; only this one names an existing
     * trip in the path.
     */
    @PUT("v2/trips/{tripId}")
    rx.Observable<AuthResponse> updateTrip(@Path("tripId") long tripId, @Body TripOfferRequest tripOffer);

    /**
     * A null groupFilter drops the group_filter query entirely.
     */
    @GET("/v1/trips/rejection/reasons")
    rx.Observable<AuthResponse> getRejectionReasons(@Query("group_filter") String groupFilter);

    @HTTP(method = "DELETE", path = "/v1/trips/{tripId}/requests/{requestId}", hasBody = true)
    rx.Observable<AuthResponse> deleteRequest(@Path("tripId") long tripId,
                                               @Path("requestId") long requestId, @Body CancelReason reason);

    /**
     * Same path as deleteRequest; a PUT here carries the ConfirmationDecision instead of removing
     * the request.
     */
    @PUT("/v1/trips/{tripId}/requests/{requestId}")
    rx.Observable<AuthResponse> updateRequest(@Path("tripId") long tripId,
                                               @Path("requestId") long requestId,
                                               @Body ConfirmationDecision decision);

    /**
     * couponId is a String path value, unlike the numeric ids elsewhere; TripRepository passes
     * getPromoCode() into it.
     */
    @GET("/v1/trips/{tripId}/coupons/{couponId}")
    rx.Observable<AuthResponse> checkCoupon(@Path("tripId") long tripId,
                                             @Path("couponId") String couponId,
                                             @Query("n_seats") int seats,
                                             @Query("from_location_id") long origin,
                                             @Query("to_location_id") long destination);

    /**
     * Takes only the trip id; no seats or locations are sent, unlike checkCoupon.
     */
    @GET("/v1/trips/{tripId}/payment/options")
    rx.Observable<AuthResponse> getTripPaymentOptions(@Path("tripId") long tripId);

    /**
     * Same path as createSearchSubscription; the HTTP method alone decides between listing and
     * creating.
     */
    @GET("/v1/trips/search/subscriptions")
    rx.Observable<AuthResponse> getSearchSubscriptions();

    /**
     * Sends the SubscriptionSettings as the body; the id used later by deleteSearchSubscription
     * comes from the server's response.
     */
    @POST("/v1/trips/search/subscriptions")
    rx.Observable<AuthResponse> createSearchSubscription(@Body SubscriptionSettings settings);

    /**
     * No id in the path; the server response is the only source of the new trip's id.
     */
    @POST("v2/trips")
    rx.Observable<AuthResponse> createTrip(@Body TripOfferRequest createTripData);

    /**
     * Relative path under v1, with AutoConfirmationSettings as the body rather than a full
     * TripOfferRequest.
     */
    @POST("v1/trips/{tripId}/copy")
    rx.Observable<AuthResponse> copyTrip(@Path("tripId") long tripId,
                                          @Body AutoConfirmationSettings autoConfirmationSettings);

    /**
     * Same path as getSearchSubscriptions and createSearchSubscription, plus the subscription id.
     */
    @DELETE("/v1/trips/search/subscriptions/{id}")
    rx.Observable<AuthResponse> deleteSearchSubscription(@Path("id") long id);

    /**
     * The trailing slash is part of the path here and in both comment endpoints; keep it as
     * written.
     */
    @POST("/v1/trips/{tripId}/requests/")
    rx.Observable<AuthResponse> createRequest(@Path("tripId") long tripId,
                                               @Body TripRequestBody request);

    /**
     * Takes only the user id; no body or query is sent.
     */
    @GET("/v1/users/{userId}/profile/settings")
    rx.Observable<AuthResponse> getUserProfileSettings(@Path("userId") long userId);

    /**
     * Same path, trailing slash included, as createComment; GET lists the trip's comments.
     */
    @GET("/v1/trips/{tripId}/comments/")
    rx.Observable<AuthResponse> getTripComments(@Path("tripId") long tripId);

    /**
     * Posts a TextPayload to the comments collection; editComment also uses POST but adds the
     * comment id to the path.
     */
    @POST("/v1/trips/{tripId}/comments/")
    rx.Observable<AuthResponse> createComment(@Path("tripId") long tripId, @Body TextPayload payload);

    /**
     * Both tripId and commentId are path values; the request body carries only the text payload.
     */
    @POST("/v1/trips/{tripId}/comments/{commentId}")
    rx.Observable<AuthResponse> editComment(@Path("tripId") long tripId, @Path("commentId") long commentId,
                                             @Body TextPayload payload);

    /**
     * The appeal endpoints send no body; the path ids alone identify what is appealed.
     */
    @POST("v1/appeals/trip/{tripId}/car")
    rx.Observable<AuthResponse> appealCar(@Path("tripId") long tripId);

    /**
     * Same as appealCar with an extra avatar segment.
     */
    @POST("v1/appeals/trip/{tripId}/car/avatar")
    rx.Observable<AuthResponse> appealCarAvatar(@Path("tripId") long tripId);

    /**
     * Takes only the trip id, like appealCar.
     */
    @POST("v1/appeals/trip/{tripId}/onlinepayment")
    rx.Observable<AuthResponse> appealOnlinePayment(@Path("tripId") long tripId);

    /**
     * The only appeal that also needs a location id in the path.
     */
    @POST("v1/appeals/trip/{tripId}/locations/{locationId}/meetpoint")
    rx.Observable<AuthResponse> appealMeetpoint(@Path("tripId") long tripId,
                                                 @Path("locationId") long locationId);

    /**
     * No parameters; TripRepository reads the result with CouponListParser and maps it to
     * ServiceItems.
     */
    @GET("/v1/coupons")
    rx.Observable<AuthResponse> getCoupons();

}
