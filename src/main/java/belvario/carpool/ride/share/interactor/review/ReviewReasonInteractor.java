package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.ReviewInfo;

import java.util.List;

import rx.a_2;
import rx.g;

public interface ReviewReasonInteractor {

    /**
     * reasonType's lower-cased name is sent as the review source.
     */
    a_2 submitReviewReason(long userId,
                           ReviewInfo review,
                           Reason reason,
                           Reason.ReasonType reasonType,
                           String comment);

    g<List<Reason>> getReasonsByType(Reason.ReasonType type);


}
