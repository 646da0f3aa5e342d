/*
 * Declares the review operations: submitting a reason, inserting a review, reading reasons,
 * questions and a single review, and marking a review helpful or unhelpful by author and target
 * ids.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.Question;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.Review;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface ReviewInteractor {


    Completable submitReview(String module,
                     String source,
                     Reason reason,
                     long userId,
                     String comment);

    Observable<Long> insertReview(Review review, Reason reason);

    Observable<List<Reason>> getReasons(Reason.ReasonType reasonType);

    Observable<List<Question>> getQuestions(long authorId, long targetId);

    Observable<Review> getReview(long authorId, long targetId);

    /**
     * Both mark methods address a review by the author and target pair rather than by a review id.
     */
    Completable markHelpful(long authorId, long targetId);

    Completable markUnhelpful(long authorId, long targetId);
}
