package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.repository.ReviewService;

import rx.a_2;
import rx.f;
import rx.g;

/**
 * Shared state for suggestion sources. Subclasses reach the API, filter and schedulers only
 * through the package-private getters.
 */
abstract class BaseReviewSuggestions implements ReviewSuggestionSource {

    private final ReviewService reviewApi;
    private final ReviewStatusFilter statusFilter;
    private final f observeScheduler;
    private final f subscribeScheduler;

    BaseReviewSuggestions(ReviewService reviewApi,
                          ReviewStatusFilter statusFilter,
                          f observeScheduler,
                          f subscribeScheduler) {
        this.reviewApi = reviewApi;
        this.statusFilter = statusFilter;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    f getObserveScheduler() {
        return observeScheduler;
    }

    f getSubscribeScheduler() {
        return subscribeScheduler;
    }

    ReviewService getApi() {
        return reviewApi;
    }

    ReviewStatusFilter getFilter() {
        return statusFilter;
    }

    @Override
    public a_2 dismiss(ProfileInfo suggestion) {
        return reviewApi.dismissSuggestion(suggestion)
                .b(getSubscribeScheduler())
                .a(getObserveScheduler());
    }

    @Override
    public g<Boolean> isAllowed(ProfileInfo suggestion) {
        // Every review status except FORBIDDEN is allowed. The check runs when isAllowed is
        // called, not at subscription.
        return g.bV(suggestion.getReviewInfo().getReviewStatus() != ReviewInfo.ReviewStatus.FORBIDDEN);
    }

}
