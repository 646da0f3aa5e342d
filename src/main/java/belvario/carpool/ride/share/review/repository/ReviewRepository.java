/*
 * Contract for review operations expressed as RxJava streams. Write actions return Completable,
 * list reads return an Observable of one page chosen by Page, and submitReview emits a numeric id
 * read from the server's response.
 */
package belvario.carpool.ride.share.review.repository;

import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface ReviewRepository {
    Completable deleteReviews(List<Long> reviewIds);

    Completable setReviewHidden(long id, long requestId, boolean hidden);

    Observable<List<Review>> getReviews(long userId, Page page);

    Observable<List<Review>> getReviewsAbout(long userId, Page page, Long reviewId);

    Observable<Long> submitReview(long userId, String text, int rating, String reason);

    Completable reportRejection(String tripId, String userId, Reason reason, long stars, String comment);
}
