/*
 * Declares how a reason for a review is submitted for a user and how reasons of one type are
 * fetched as a single list.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.ReviewInfo;

import java.util.List;

import rx.Completable;
import rx.Single;

public interface ReviewReasonInteractor {

    Completable submitReviewReason(long userId,
                           ReviewInfo review,
                           Reason reason,
                           Reason.ReasonType reasonType,
                           String comment);

    Single<List<Reason>> getReasonsByType(Reason.ReasonType type);


}
