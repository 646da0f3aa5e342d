/*
 * Loads one page of reviews of a given type for a user from the review service, running the
 * request on the io pool and delivering results on the Android main thread.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.interactor.ScheduledTimerInteractor;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.ReviewService;

import java.util.List;

import rx.Observable;

public class ReviewListInteractor extends ScheduledTimerInteractor {

    private final ReviewService reviewApi;

    /**
     * Package-private; the ride repository goes only to the superclass constructor.
     */
    ReviewListInteractor(RideRepository rideRepository,
                         ReviewService reviewApi) {
        super(rideRepository);
        this.reviewApi = reviewApi;
    }

    public Observable<List<Review>> getReviews(long userId,
                                        Review.Type type,
                                        Page page) {
        // The schedulers are fixed here rather than taken as constructor arguments.
        return reviewApi.getReviews(userId, type, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

    }
}
