package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.repository.ReviewService;

import java.util.List;

import rx.c_2;
import rx.f;

/**
 * Reasons for userId, passed through bAB() and then the finish-status and duplicate filter.
 */
public class ActiveSuggestions extends BaseReviewSuggestions {

    private long userId;

    private ActiveSuggestions(ReviewService reviewApi,
                              ReviewStatusFilter statusFilter,
                              long userId,
                              f observeScheduler,
                              f subscribeScheduler) {
        super(reviewApi, statusFilter, observeScheduler, subscribeScheduler);
        this.userId = userId;
    }

    public ActiveSuggestions(ReviewService reviewApi,
                             List<ReviewInfo.FinishStatus> statusList,
                             long userId) {
        this(reviewApi,
                new ReviewStatusFilter(statusList),
                userId,
                rx.a.b.a_2.bAL(),
                rx.d.a_2.bCj());
    }

    @Override
    public c_2<List<ProfileInfo>> getSuggestions() {
        // Differs from RecentSuggestions only in calling bAB() instead of bAz() on this stream.
        return getApi().getReasons(userId)
                .bAB()
                .a(getFilter())
                .d(getSubscribeScheduler())
                .c(getObserveScheduler());
    }
}
