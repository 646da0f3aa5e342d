package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.ReviewInfo;

import java.util.List;

import rx.a_2;
import rx.g;

public class ReviewReasonInteractorImpl implements ReviewReasonInteractor {

    private ReviewInteractor reviewInteractor;

    ReviewReasonInteractorImpl(ReviewInteractor reviewInteractor) {
        this.reviewInteractor = reviewInteractor;
    }

    @Override
    public a_2 submitReviewReason(long userId,
                                  ReviewInfo review,
                                  Reason reason,
                                  Reason.ReasonType reasonType,
                                  String comment) {
        // Starts from a_2.bAl() so the optional unhelpful step and the submit are appended the
        // same way.
        a_2 task = a_2.bAl();
        if (review.getFinishStatus() != ReviewInfo.FinishStatus.REASONS) {
            // Outside the reasons step the review is marked unhelpful first
            task = task.c(reviewInteractor.markUnhelpful(review.getAuthorId(), review.getTargetId()));
        }
        // The source is the enum constant name lower-cased, so a type named FOO_BAR is sent as
        // "foo_bar".
        task = task.c(reviewInteractor.submitReview("suggested_review",
                reasonType.name().toLowerCase(),
                reason,
                userId,
                comment));
        return task;
    }

    @Override
    public g<List<Reason>> getReasonsByType(Reason.ReasonType type) {
        return reviewInteractor.getReasons(type)
                .bAz()
                .bAv();
    }
}
