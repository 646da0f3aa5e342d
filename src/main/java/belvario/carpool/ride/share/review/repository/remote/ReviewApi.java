/*
 * Retrofit interface for the review endpoints. Every call returns an Observable of the shared
 * AuthResponse wrapper, which ReviewRemoteSource unpacks. Path placeholders are filled from the
 * annotated arguments, and @Body objects are serialized by the converter configured on the
 * Retrofit instance.
 */
package belvario.carpool.ride.share.review.repository.remote;

import belvario.carpool.ride.share.review.request.CompletionRequest;
import belvario.carpool.ride.share.review.request.RatingRequest;
import belvario.carpool.ride.share.review.request.RemindRequest;
import belvario.carpool.ride.share.review.request.ReportRequest;
import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ReviewApi {
    @POST("/v1/reviews/reminds/read/")
    Observable<AuthResponse> markRemindersRead(@Body RemindRequest request);

    /**
     * The request object is sent as the body of a PUT that addresses one request within one trip.
     */
    @PUT("/v1/trips/{tripId}/requests/{requestId}/finish")
    Observable<AuthResponse> finishRequest(@Path("tripId") long tripId, @Path("requestId") long reqId, @Body CompletionRequest request);

    @POST("/v1/trips/rejection/stat")
    Observable<AuthResponse> postRejectionStat(@Body ReportRequest review);

    @GET("/v1/users/{userId}/profile/reviews")
    Observable<AuthResponse> getReviewList(@Path("userId") long id);

    @GET("/v1/users/{userId}/profile/reviews/committed")
    Observable<AuthResponse> getCommittedReviews(@Path("userId") long id, @Query("about") Long reviewId);

    @POST("/v1/users/{userId}/review")
    Observable<AuthResponse> postReview(@Path("userId") long id, @Body RatingRequest request);
}
