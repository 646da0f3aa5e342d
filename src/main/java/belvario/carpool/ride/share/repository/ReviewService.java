/*
 * Reactive contract for reviews built on RxJava 1 types. Observable methods emit lists or single
 * values, the Single yields exactly one value, and each Completable signals only completion or
 * error. Paging of review lists comes from the Page argument.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Observable;

public interface ReviewService {
    Observable<List<Review>> getReviews(long userId, Review.Type type, Page page);
    Observable<Review> getReview(long userId, long id);
    rx.Completable dismissSuggestion(ProfileInfo profileInfo);
    rx.Completable deleteReviews(List<Long> ids);
    /**
     * Emits one Boolean and then ends, rather than a stream of values.
     */
    rx.Single<Boolean> observeReviewable();
    rx.Completable clearReviews();
    rx.Completable setReviewed(long tripId, long userId, boolean isDenied);
    rx.Completable saveReviews(long tripId, List<ProfileInfo> profiles);
    Observable<List<ProfileInfo>> getPendingReviews();
    Observable<List<ProfileInfo>> getReasons(long id);
    /**
     * Emits a Long after inserting a review for the trip.
     */
    Observable<Long> insertReview(long tripId, Review review, Reason reason);
    Observable<List<ProfileInfo>> getCompletedReviews();
    rx.Completable sendReviewReason(String title, String message, Reason reason, long userId, String imageId);
}
