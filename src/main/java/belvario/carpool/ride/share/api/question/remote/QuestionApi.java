/*
 * Retrofit declaration of the question endpoints for one user's review: a POST sends answers as a
 * SurveyResponse body, and a GET reads the questions back. Both yield AuthResponse streams.
 */
package belvario.carpool.ride.share.api.question.remote;

import belvario.carpool.ride.share.api.question.remote.request.SurveyResponse;
import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface QuestionApi {

    /**
     * userId and reviewId are substituted into the same path for both calls, so the same pair
     * reaches the same resource.
     */
    @POST("/v1/users/{userId}/reviews/{reviewId}/questions")
    Observable<AuthResponse> postQuestions(@Path("userId") long userId,
                                    @Path("reviewId") long reviewId,
                                    @Body SurveyResponse questionRequest);

    @GET("/v1/users/{userId}/reviews/{reviewId}/questions")
    Observable<AuthResponse> fetchQuestions(@Path("userId") long userId,
                                     @Path("reviewId") long reviewId);
}
