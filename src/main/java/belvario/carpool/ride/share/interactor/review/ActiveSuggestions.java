/*
 * Supplies review suggestions for one user by taking the final list the review service emits for
 * that user and passing it through the shared status and duplicate filter, on the schedulers held
 * by the base class.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.repository.ReviewService;

import java.util.List;

import rx.Observable;
import rx.Scheduler;

/**
 * Reasons for userId, passed through last() and then the finish-status and duplicate filter.
 */
public class ActiveSuggestions extends BaseReviewSuggestions {

    /**
     * Fixed at construction; every getSuggestions call queries reasons for this id.
     */
    private long userId;

    /**
     * Private, so callers reach it only through the list-taking constructor; the observe scheduler
     * comes before the subscribe scheduler.
     */
    private ActiveSuggestions(ReviewService reviewApi,
                              ReviewStatusFilter statusFilter,
                              long userId,
                              Scheduler observeScheduler,
                              Scheduler subscribeScheduler) {
        super(reviewApi, statusFilter, observeScheduler, subscribeScheduler);
        this.userId = userId;
    }

    public ActiveSuggestions(ReviewService reviewApi,
                             List<ReviewInfo.FinishStatus> statusList,
                             long userId) {
        this(reviewApi,
                new ReviewStatusFilter(statusList),
                userId,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * last() waits for the reasons stream to complete before emitting, so a stream that never
     * completes yields nothing, and one that completes empty fails with NoSuchElementException.
     */
    @Override
    public Observable<List<ProfileInfo>> getSuggestions() {
        // Differs from RecentSuggestions only in calling last() instead of first() on this stream.
        return getApi().getReasons(userId)
                .last()
                .lift(getFilter())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }
}
