package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.Question;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.Review;

import java.util.List;

import rx.a_2;
import rx.c_2;

public interface ReviewInteractor {


    /**
     * module and source are free strings. ReviewReasonInteractorImpl sends "suggested_review" and
     * the lower-cased reason type name.
     */
    a_2 submitReview(String module,
                     String source,
                     Reason reason,
                     long userId,
                     String comment);

    c_2<Long> insertReview(Review review, Reason reason);

    c_2<List<Reason>> getReasons(Reason.ReasonType reasonType);

    c_2<List<Question>> getQuestions(long authorId, long targetId);

    c_2<Review> getReview(long authorId, long targetId);

    /**
     * markHelpful and markUnhelpful differ only in the boolean passed to setReviewed.
     */
    a_2 markHelpful(long authorId, long targetId);

    a_2 markUnhelpful(long authorId, long targetId);
}
