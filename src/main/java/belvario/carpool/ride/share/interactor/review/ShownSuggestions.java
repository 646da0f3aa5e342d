package belvario.carpool.ride.share.interactor.review;

import android.util.Log;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.a_2;
import rx.c_2;
import rx.f;
import rx.functions.Actions;
import rx.functions.b;
import rx.functions.d;

public class ShownSuggestions extends BaseReviewSuggestions {

    private final RideRepository userRepository;

    public ShownSuggestions(ReviewService reviewApi,
                            RideRepository userRepository,
                            ReviewStatusFilter filter,
                            f observeScheduler,
                            f subscribeScheduler) {
        super(reviewApi, filter, observeScheduler, subscribeScheduler);
        this.userRepository = userRepository;
    }

    public ShownSuggestions(ReviewService reviewApi,
                            RideRepository userRepository,
                            List<ReviewInfo.FinishStatus> statusList) {
        this(reviewApi,
                userRepository,
                new ReviewStatusFilter(statusList),
                rx.a.b.a_2.bAL(),
                rx.d.a_2.bCj());
    }

    /**
     * Fire-and-forget. The chain is subscribed here, and failures are only logged, so they never
     * reach the getSuggestions caller.
     */
    private void markSuggestionsShown(final List<ProfileInfo> suggestions) {
        // With an empty list no request is made at all.
        if (suggestions.isEmpty()) {
            return;
        }
        getApi().observeReviewable()
                .p(new d<Boolean, a_2>() {
                    @Override
                    public a_2 av(Boolean shouldSkip) {
                        // When observeReviewable emits true, nothing is deleted for this batch.
                        if (shouldSkip) {
                            return a_2.bAl();
                        }
                        List<Long> toDelete = new ArrayList<>(suggestions.size());
                        for (ProfileInfo p : suggestions) {
                            // Only positive review ids are sent. Entries with zero or negative ids
                            // are left out of deleteReviews.
                            if (p.getReviewInfo().getId() > 0) {
                                toDelete.add(p.getReviewInfo().getId());
                            }
                        }
                        return getApi().deleteReviews(toDelete)
                                .c(getApi().clearReviews());
                    }
                })
                .b(getSubscribeScheduler())
                .a(getObserveScheduler())
                .a(Actions.bAP(), new b<Throwable>() {
                    @Override
                    public void aw(Throwable throwable) {
                        Log.w("SuggestReviewInteractor",
                                "Could not send suggested review shown",
                                throwable);
                    }
                });
    }

    @Override
    public c_2<List<ProfileInfo>> getSuggestions() {
        // Both source streams are obtained on every call, even when nobody is logged in. They are
        // only used when a user is.
        final c_2<List<ProfileInfo>> pendingSuggestions = getApi().getPendingReviews();
        final c_2<List<ProfileInfo>> shownSuggestions = getApi().getCompletedReviews()
                .d(new b<List<ProfileInfo>>() {
                    @Override
                    public void aw(List<ProfileInfo> suggestions) {
                        // Runs for every completed-reviews list received, so each emission
                        // triggers a separate markSuggestionsShown request.
                        markSuggestionsShown(suggestions);
                    }
                })
                .d(getSubscribeScheduler())
                .c(getObserveScheduler());
        return userRepository.isLoggedIn()
                .bAn()
                .f(new d<Boolean, c_2<List<ProfileInfo>>>() {
                    @Override
                    public c_2<List<ProfileInfo>> av(Boolean hasUser) {
                        if (hasUser) {
                            return c_2.b(pendingSuggestions, shownSuggestions);
                        } else {
                            // Without a logged-in user an empty list is emitted. It still passes
                            // through the filter below.
                            return c_2.bT(Collections.<ProfileInfo>emptyList());
                        }
                    }
                })
                .a(getFilter());
    }
}
