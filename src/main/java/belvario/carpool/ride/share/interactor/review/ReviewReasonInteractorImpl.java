/*
 * Submits review reasons through the review interactor, optionally marking the review unhelpful
 * first, and reads reason lists by type as a Single.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.ReviewInfo;

import java.util.List;
import java.util.Locale;

import rx.Completable;
import rx.Single;

public class ReviewReasonInteractorImpl implements ReviewReasonInteractor {

    private ReviewInteractor reviewInteractor;

    ReviewReasonInteractorImpl(ReviewInteractor reviewInteractor) {
        this.reviewInteractor = reviewInteractor;
    }

    @Override
    public Completable submitReviewReason(long userId,
                                  ReviewInfo review,
                                  Reason reason,
                                  Reason.ReasonType reasonType,
                                  String comment) {
        // Starts from Completable.complete() so the optional unhelpful step and the submit are appended the
        // same way.
        Completable task = Completable.complete();
        // Any status other than REASONS, including null, takes the unhelpful step.
        if (review.getFinishStatus() != ReviewInfo.FinishStatus.REASONS) {
            // Outside the reasons step the review is marked unhelpful first
            task = task.andThen(reviewInteractor.markUnhelpful(review.getAuthorId(), review.getTargetId()));
        }
        // andThen subscribes to the submit only after the preceding steps complete, so a failed
        // unhelpful mark skips the submit. The source is the lowercased type name, and Locale.ROOT
        // keeps the casing independent of the device language.
        task = task.andThen(reviewInteractor.submitReview("suggested_review",
                reasonType.name().toLowerCase(Locale.ROOT),
                reason,
                userId,
                comment));
        return task;
    }

    @Override
    public Single<List<Reason>> getReasonsByType(Reason.ReasonType type) {
        // Takes the first list emitted; toSingle then fails if the reasons stream completes
        // without emitting.
        return reviewInteractor.getReasons(type)
                .first()
                .toSingle();
    }
}
