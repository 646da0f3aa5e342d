/*
 * Supplies review suggestions for a logged-in user by emitting the pending list and then the
 * completed list from the review service, both passed through the shared status and duplicate
 * filter; a logged-out user gets one empty list. Each completed list also triggers a background
 * call that deletes those reviews and clears the store unless the service reports they should be
 * skipped. Failures of that call are logged, not propagated.
 */
package belvario.carpool.ride.share.interactor.review;

import android.util.Log;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Actions;
import rx.functions.Action1;
import rx.functions.Func1;

public class ShownSuggestions extends BaseReviewSuggestions {

    /**
     * Used only to check whether a user is logged in.
     */
    private final RideRepository userRepository;

    public ShownSuggestions(ReviewService reviewApi,
                            RideRepository userRepository,
                            ReviewStatusFilter filter,
                            Scheduler observeScheduler,
                            Scheduler subscribeScheduler) {
        super(reviewApi, filter, observeScheduler, subscribeScheduler);
        this.userRepository = userRepository;
    }

    public ShownSuggestions(ReviewService reviewApi,
                            RideRepository userRepository,
                            List<ReviewInfo.FinishStatus> statusList) {
        this(reviewApi,
                userRepository,
                new ReviewStatusFilter(statusList),
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * The subscription starts here and is not returned, so the caller cannot cancel it and
     * getSuggestions continues without waiting for it. For each value observeReviewable emits,
     * true does nothing and false deletes the collected ids and then clears reviews.
     */
    private void markSuggestionsShown(final List<ProfileInfo> suggestions) {
        if (suggestions.isEmpty()) {
            return;
        }
        getApi().observeReviewable()
                .flatMapCompletable(new Func1<Boolean, Completable>() {
                    @Override
                    public Completable call(Boolean shouldSkip) {
                        if (shouldSkip) {
                            return Completable.complete();
                        }
                        List<Long> toDelete = new ArrayList<>(suggestions.size());
                        for (ProfileInfo p : suggestions) {
                            // Ids of zero or below are left out; for ids 3, 0 and 8 the delete
                            // receives 3 and 8.
                            if (p.reviewInfo().getId() > 0) {
                                toDelete.add(p.reviewInfo().getId());
                            }
                        }
                        return getApi().deleteReviews(toDelete)
                                .andThen(getApi().clearReviews());
                    }
                })
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler())
                .subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("SuggestReviewInteractor",
                                "Could not send suggested review shown",
                                throwable);
                    }
                });
    }

    @Override
    public Observable<List<ProfileInfo>> getSuggestions() {
        // This stream gets no schedulers of its own and the outer chain adds none, so it runs on
        // the thread that subscribes.
        final Observable<List<ProfileInfo>> pendingSuggestions = getApi().getPendingReviews();
        final Observable<List<ProfileInfo>> shownSuggestions = getApi().getCompletedReviews()
                .doOnNext(new Action1<List<ProfileInfo>>() {
                    @Override
                    public void call(List<ProfileInfo> suggestions) {
                        markSuggestionsShown(suggestions);
                    }
                })
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
        return userRepository.isLoggedIn()
                .toObservable()
                .flatMap(new Func1<Boolean, Observable<List<ProfileInfo>>>() {
                    @Override
                    public Observable<List<ProfileInfo>> call(Boolean hasUser) {
                        if (hasUser) {
                            // concat subscribes to the completed reviews only after the pending
                            // stream completes, so a pending stream that never completes keeps the
                            // completed list from ever being read or marked.
                            return Observable.concat(pendingSuggestions, shownSuggestions);
                        } else {
                            // Still passes through the filter, which emits it as an empty list.
                            return Observable.just(Collections.<ProfileInfo>emptyList());
                        }
                    }
                })
                .lift(getFilter());
    }
}
