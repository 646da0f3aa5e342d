package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.c_2;

/**
 * Review storage and submission; the list queries take the user, review type and a page.
 */
public interface ReviewService {
    c_2<List<Review>> getReviews(long userId, Review.Type type, Page page);
    c_2<Review> getReview(long userId, long id);
    rx.a_2 saveReview(ProfileInfo profileInfo);
    rx.a_2 deleteReviews(List<Long> ids);
    /**
     * A stream of whether reviewing is currently possible, rather than a single answer.
     */
    rx.g<Boolean> observeReviewable();
    rx.a_2 clearReviews();
    /**
     * isDenied records a declined ride rather than a completed review.
     */
    rx.a_2 setReviewed(long tripId, long userId, boolean isDenied);
    rx.a_2 saveReviews(long tripId, List<ProfileInfo> profiles);
    c_2<List<ProfileInfo>> getPendingReviews();
    c_2<List<ProfileInfo>> getReasons(long id);
    c_2<Long> createReview(long tripId, Review review, Reason reason);
    c_2<List<ProfileInfo>> getCompletedReviews();
    rx.a_2 submitReview(String title, String message, Reason reason, long userId, String imageId);
}
