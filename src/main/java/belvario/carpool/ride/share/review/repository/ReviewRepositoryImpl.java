/*
 * Serves review data by combining a ReviewRemoteSource for server calls, a ProfileRepository and
 * EventReviewCollector that build ProfileInfo suggestions, and an in-memory ReviewCache that holds
 * those suggestions per user and as one pending list. Most methods pass straight through to the
 * remote source, while getReasons, dismissSuggestion, saveReviews, getPendingReviews and
 * getCompletedReviews go through the cache. getCompletedReviews fills the pending list that
 * getPendingReviews reads, and getReasons fills the per-user entry that its next call emits first.
 * A volatile flag set by clearReviews is the value observeReviewable reports.
 */
package belvario.carpool.ride.share.review.repository;

import belvario.carpool.ride.share.event.ReviewEventsSource;
import belvario.carpool.ride.share.event.remote.EventRemoteDataSource;
import belvario.carpool.ride.share.review.repository.cache.ReviewCache;
import belvario.carpool.ride.share.review.repository.remote.ReviewRemoteSource;
import belvario.carpool.ride.share.review.mapping.EventReviewCollector;
import belvario.carpool.ride.share.data.profile.source.api.ProfileRepository;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class ReviewRepositoryImpl implements ReviewService {
    private final ReviewRepository remoteRepo;
    private final ProfileRepository api;
    private final EventReviewCollector mapper;
    private final ReviewEventsSource tripService;
    private final ReviewCache cache;
    /**
     * Starts false and is only ever set to true, by clearReviews. It is volatile so that a write
     * made on whichever thread runs that Completable is seen by later observeReviewable calls.
     */
    private volatile boolean remindersRead;

    /**
     * Every collaborator is built here from the same provider, so the cache belongs to this
     * instance and its contents live only as long as the instance does.
     */
    public ReviewRepositoryImpl(ApiServiceProvider api, ResourceProvider resourceProvider) {
        remoteRepo = new ReviewRemoteSource(api);
        cache = new ReviewCache();
        this.api = new ProfileRepository(api);
        tripService = new EventRemoteDataSource(api, resourceProvider);
        mapper = new EventReviewCollector();
    }

    @Override
    public Completable deleteReviews(List<Long> review) {
        return remoteRepo.deleteReviews(review);
    }

    @Override
    public Observable<List<ProfileInfo>> getReasons(final long id) {
        // Single.concat emits the cached list for id first and then the list built from the
        // fetched profile, so a subscriber sees two emissions. The cached list has dismissed
        // entries removed and is empty if nothing was stored. That cache snapshot is taken when
        // getReasons is called, not when the result is subscribed.
        return Single.concat(cache.getReviewsFor(id),
                api.getProfile(id).flatMap(new Func1<Profile, Single<List<ProfileInfo>>>() {
                    @Override
                    public Single<List<ProfileInfo>> call(Profile profile) {
                        // This fresh list is not filtered against dismissed ids. Those ids are
                        // removed only when the stored entry is read back through getReviewsFor.
                        List<ProfileInfo> reviews = mapper.reviewsFromProfile(profile);
                        // Stores a copy under id, so later cache edits to that entry do not
                        // change the emitted list.
                        cache.putReviews(id, new ArrayList<>(reviews));
                        return Single.just(reviews);
                    }
                })
        );
    }

    @Override
    public Completable dismissSuggestion(ProfileInfo review) {
        // Nothing changes until the returned Completable is subscribed. Then the item leaves the
        // pending list and its own user entry, and its id is remembered so later reads of that
        // entry skip it.
        return cache.removeReview(review);
    }

    @Override
    public Completable sendReviewReason(String tripId, String userId, Reason reason, long stars, String comment) {
        return remoteRepo.reportRejection(tripId, userId, reason, stars, comment);

    }

    @Override
    public Observable<List<Review>> getReviews(long id, Review.Type type, Page page) {
        // Only SENT takes the "about" endpoint, with a null reviewId so no filter is sent. Every
        // other value, including null, reads the received list.
        if (type == Review.Type.SENT)
            return remoteRepo.getReviewsAbout(id, page, null);
        else
            return remoteRepo.getReviews(id, page);
    }

    @Override
    public Observable<Long> insertReview(long userId, Review rating, Reason reason) {
        // A null reason is allowed here and is sent as a null reason id, unlike sendReviewReason,
        // which calls reason.id() directly.
        String reasonId = reason != null ? reason.id() : null;
        return remoteRepo.submitReview(userId, rating.getText(), rating.getRating(), reasonId);
    }

    @Override
    public Completable setReviewed(long id, long requestId, boolean reviewed) {
        // The reviewed flag is carried as the hidden flag of the finish request for this trip and
        // request id.
        return remoteRepo.setReviewHidden(id, requestId, reviewed);
    }

    @Override
    public Completable saveReviews(final long id, final List<ProfileInfo> reviews) {
        // fromAction delays the store until subscription. The copy keeps later edits to the
        // caller's list, or the cache's own removals, from reaching each other.
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                cache.putReviews(id, new ArrayList<>(reviews));
            }
        });
    }

    @Override
    public Observable<Review> getReview(long userId, long reviewId) {
        // reviewId is passed as the about filter. Empty result lists are dropped, and from each
        // non-empty list only the first element is emitted, so the stream can complete without
        // emitting any review.
        Page page = Page.of(0);
        return remoteRepo.getReviewsAbout(userId, page, reviewId)
                .filter(new Func1<List<Review>, Boolean>() {
                    @Override
                    public Boolean call(List<Review> reviews) {
                        return !reviews.isEmpty();
                    }
                })
                .flatMap(new Func1<List<Review>, Observable<Review>>() {
                    @Override
                    public Observable<Review> call(List<Review> reviews) {
                        return Observable.just(reviews.get(0));
                    }
                });
    }

    @Override
    public Single<Boolean> observeReviewable() {
        // Single.just captures the flag's value when this method is called, so a subscriber gets
        // that value even if clearReviews runs before it subscribes.
        return Single.just(remindersRead);
    }

    @Override
    public Completable clearReviews() {
        // Only the local flag changes: no server call is made and neither cache list is cleared.
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                remindersRead = true;
            }
        });
    }

    @Override
    public Observable<List<ProfileInfo>> getPendingReviews() {
        // The cache copies its pending list at call time, so this emits whatever the last
        // getCompletedReviews emission stored, or an empty list if none has run.
        return cache.getAllReviews();
    }

    @Override
    public Observable<List<ProfileInfo>> getCompletedReviews() {
        // Each emitted event list is converted to ProfileInfo items, and doOnNext replaces the
        // whole pending list before passing them on. replaceAll does not check the dismissed ids,
        // so an item dismissed earlier is stored again if it appears among the new events.
        return tripService.getNewReviewEvents(0L)
                .map(new Func1<List<Event>, List<ProfileInfo>>() {
                    @Override
                    public List<ProfileInfo> call(List<Event> events) {
                        return mapper.collectReviews(events);
                    }
                })
                .doOnNext(new Action1<List<ProfileInfo>>() {
                    @Override
                    public void call(List<ProfileInfo> profileInfos) {
                        cache.replaceAll(profileInfos);
                    }
                });
    }
}
