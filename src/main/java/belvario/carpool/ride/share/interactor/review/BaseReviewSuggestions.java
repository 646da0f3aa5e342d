/*
 * Holds the review service, status filter and the observe and subscribe schedulers shared by the
 * suggestion sources, exposing them to subclasses through package-private getters. Subclasses
 * supply getSuggestions, while dismissal and the allowed check are shared here.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.repository.ReviewService;

import rx.Completable;
import rx.Scheduler;
import rx.Single;

abstract class BaseReviewSuggestions implements ReviewSuggestionSource {

    private final ReviewService reviewApi;
    private final ReviewStatusFilter statusFilter;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    /**
     * The observe scheduler comes before the subscribe scheduler; subclasses pass them in this
     * order.
     */
    BaseReviewSuggestions(ReviewService reviewApi,
                          ReviewStatusFilter statusFilter,
                          Scheduler observeScheduler,
                          Scheduler subscribeScheduler) {
        this.reviewApi = reviewApi;
        this.statusFilter = statusFilter;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    Scheduler getObserveScheduler() {
        return observeScheduler;
    }

    Scheduler getSubscribeScheduler() {
        return subscribeScheduler;
    }

    ReviewService getApi() {
        return reviewApi;
    }

    ReviewStatusFilter getFilter() {
        return statusFilter;
    }

    /**
     * Delegates to the service and only adds the shared schedulers.
     */
    @Override
    public Completable dismiss(ProfileInfo suggestion) {
        return reviewApi.dismissSuggestion(suggestion)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * The check runs when this method is called, not on subscription. Only FORBIDDEN yields false
     * and every other status yields true. A null reviewInfo throws before any Single is returned.
     */
    @Override
    public Single<Boolean> isAllowed(ProfileInfo suggestion) {
        return Single.just(suggestion.reviewInfo().getReviewStatus() != ReviewInfo.ReviewStatus.FORBIDDEN);
    }

}
