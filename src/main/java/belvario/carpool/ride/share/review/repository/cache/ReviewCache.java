/*
 * Keeps ProfileInfo review suggestions in memory in two forms: lists keyed by a long id, and one
 * flat list of pending items. removeReview drops an item from both and records its review id under
 * the item's createdAt() value. getReviewsFor then filters the recorded ids out of the list for
 * the key it is given. One lock guards all three collections, and reads never hand out the stored
 * lists themselves.
 */
package belvario.carpool.ride.share.review.repository.cache;

import belvario.carpool.ride.share.domain.ProfileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Action0;

public class ReviewCache {
    /**
     * Guards all three collections. The private helpers take no lock of their own and must run
     * while it is held.
     */
    private final Object lock = new Object();
    private Map<Long, List<ProfileInfo>> reviewsByUser;
    /**
     * Maps a key to the review ids dismissed under it. The key is createdAt() of the dismissed
     * item, and it is looked up with the id given to getReviewsFor, so filtering only works when
     * those two values match.
     */
    private Map<Long, Set<Long>> hiddenIds;
    private List<ProfileInfo> allReviews;

    public ReviewCache() {
        reviewsByUser = new HashMap<>();
        hiddenIds = new HashMap<>();
        allReviews = new ArrayList<>();
    }

    private void recordHiddenId(ProfileInfo review) {
        // Creates the set on the first dismissal for this key. A repeated dismissal of the same
        // review id adds nothing, because the set ignores duplicates.
        Set<Long> ids = hiddenIds.get(review.createdAt());
        if (ids == null) {
            ids = new HashSet<>();
            hiddenIds.put(review.createdAt(), ids);
        }
        ids.add(review.reviewInfo().getId());
    }

    private void removeHidden(long id, List<ProfileInfo> reviews) {
        Set<Long> hidden = hiddenIds.get(id);
        if (hidden != null && !hidden.isEmpty()) {
            // For each hidden id, this scans the whole list and removes every entry with that
            // review id, duplicates included. On the shared empty list the iterator has no
            // elements, so remove is never called on it.
            for (Long hiddenId : hidden) {
                Iterator<ProfileInfo> iterator = reviews.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().reviewInfo().getId() == hiddenId.longValue()) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public void replaceAll(List<ProfileInfo> reviews) {
        synchronized (lock) {
            // The contents are swapped in place under the lock, so a concurrent getAllReviews
            // copies either the old list or the new one, never a mix.
            allReviews.clear();
            allReviews.addAll(reviews);
        }
    }

    public Single<List<ProfileInfo>> getReviewsFor(long id) {
        List<ProfileInfo> reviews;
        synchronized (lock) {
            reviews = reviewsByUser.get(id);
            if (reviews == null) {
                reviews = Collections.emptyList();
            } else {
                // The filtering below works on this copy, so the stored entry keeps its dismissed
                // items and the caller cannot change the cache through the returned list.
                reviews = new ArrayList<>(reviews);
            }
            removeHidden(id, reviews);
        }
        return Single.just(reviews);
    }

    public Completable removeReview(final ProfileInfo review) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                synchronized (lock) {
                    // removeAll with a singleton drops every entry equal to review by equals, not
                    // just the first.
                    allReviews.removeAll(Collections.singleton(review));
                    recordHiddenId(review);

                    // The item's own list is found by its createdAt() value, the same key its
                    // hidden id was just recorded under.
                    List<ProfileInfo> reviews = reviewsByUser.get(review.createdAt());
                    if (reviews != null)
                        reviews.removeAll(Collections.singleton(review));
                }
            }
        });
    }

    public void putReviews(long id, List<ProfileInfo> infos) {
        synchronized (lock) {
            // The list is stored as given, and removeReview later edits it in place. The shown
            // callers pass fresh copies so that those edits stay inside the cache.
            reviewsByUser.put(id, infos);
        }
    }

    public Observable<List<ProfileInfo>> getAllReviews() {
        List<ProfileInfo> reviews;
        synchronized (lock) {
            reviews = new ArrayList<>(allReviews);
        }
        return Observable.just(reviews);
    }
}
