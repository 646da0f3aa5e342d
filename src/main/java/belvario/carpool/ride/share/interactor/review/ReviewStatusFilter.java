/*
 * Rx operator that rewrites each emitted suggestion list. It keeps entries whose finish status is
 * in the configured list, then drops later entries that share a createdAt() value with an earlier
 * kept one, preserving order. Completion and errors pass through unchanged, and nothing reaches
 * the downstream subscriber once it has unsubscribed.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class ReviewStatusFilter implements Observable.Operator<List<ProfileInfo>, List<ProfileInfo>> {

    private final List<ReviewInfo.FinishStatus> finishStatuses;

    ReviewStatusFilter(List<ReviewInfo.FinishStatus> finishStatuses) {
        this.finishStatuses = finishStatuses;
    }

    /**
     * Matching uses List.contains, so an empty status list removes everything; the input list is
     * not modified.
     */
    private List<ProfileInfo> filterByFinishStatus(List<ProfileInfo> source) {
        List<ProfileInfo> filtered = new ArrayList<>();
        for (ProfileInfo p : source) {
            ReviewInfo review = p.reviewInfo();
            if (finishStatuses.contains(review.getFinishStatus())) {
                filtered.add(p);
            }
        }
        return filtered;
    }

    /**
     * Keeps the first entry for each createdAt() value by scanning the kept list for every input
     * item, which is quadratic in list size. Example: createdAt values 5, 7, 5, 9 keep the items
     * at positions 0, 1 and 3.
     */
    private List<ProfileInfo> removeDuplicates(List<ProfileInfo> source) {
        List<ProfileInfo> ret = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            boolean duplicate = false;
            for (int j = 0; j < ret.size(); j++) {
                if (ret.get(j).createdAt() == source.get(i).createdAt()) {
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                ret.add(source.get(i));
            }
        }
        return ret;
    }

    @Override
    public Subscriber<? super List<ProfileInfo>> call(Subscriber<? super List<ProfileInfo>> subscriber) {
        return createFilteringSubscriber(subscriber);
    }

    public Subscriber<? super List<ProfileInfo>> createFilteringSubscriber(final Subscriber<? super List<ProfileInfo>> original) {
        // Passing original to the Subscriber constructor shares its subscription list, so
        // unsubscribing downstream also unsubscribes upstream.
        return new Subscriber<List<ProfileInfo>>(original) {
            @Override
            public void onCompleted() {
                // Each callback does nothing once original.isUnsubscribed() is true.
                if (!original.isUnsubscribed()) {
                    original.onCompleted();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (!original.isUnsubscribed()) {
                    original.onError(throwable);
                }
            }

            @Override
            public void onNext(List<ProfileInfo> profileInfos) {
                if (original.isUnsubscribed()) {
                    return;
                }
                // Filtering runs before de-duplication, so an entry with an excluded status cannot
                // hide a later kept entry with the same createdAt().
                List<ProfileInfo> filtered = filterByFinishStatus(profileInfos);
                List<ProfileInfo> distinct = removeDuplicates(filtered);
                original.onNext(distinct);
            }
        };
    }

}
