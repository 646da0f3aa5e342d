/*
 * Supplies review suggestions for one user by taking only the first list the review service emits
 * for that user and passing it through the shared status and duplicate filter.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.repository.ReviewService;

import java.util.List;

import rx.Observable;
import rx.Scheduler;

/**
 * Reasons for userId, passed through first() and then the finish-status and duplicate filter.
 */
public class RecentSuggestions extends BaseReviewSuggestions {

    /**
     * Set once in the constructor and used as the query key for getReasons.
     */
    private long userId;

    /**
     * Public here, unlike in ActiveSuggestions, so callers can pass a prebuilt filter and their
     * own schedulers; observe comes before subscribe.
     */
    public RecentSuggestions(ReviewService reviewApi,
                             ReviewStatusFilter statusFilter,
                             long userId,
                             Scheduler observeScheduler,
                             Scheduler subscribeScheduler) {
        super(reviewApi, statusFilter, observeScheduler, subscribeScheduler);
        this.userId = userId;
    }

    public RecentSuggestions(ReviewService reviewApi,
                             List<ReviewInfo.FinishStatus> statusList,
                             long userId) {
        this(reviewApi,
                new ReviewStatusFilter(statusList),
                userId,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * first() emits the first list and then unsubscribes from the reasons stream, so later updates
     * are ignored; a stream that completes without emitting fails with NoSuchElementException.
     */
    @Override
    public Observable<List<ProfileInfo>> getSuggestions() {
        // Differs from ActiveSuggestions only in calling first() instead of last() on this stream.
        return getApi().getReasons(userId)
                .first()
                .lift(getFilter())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }
}
