package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.interactor.ScheduledTimerInteractor;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.ReviewService;

import java.util.List;

import rx.c_2;

/**
 * Unlike the other review interactors, schedulers here are fixed and cannot be injected.
 */
public class ReviewListInteractor extends ScheduledTimerInteractor {

    private final ReviewService reviewApi;

    ReviewListInteractor(RideRepository rideRepository,
                         ReviewService reviewApi) {
        super(rideRepository);
        this.reviewApi = reviewApi;
    }

    public c_2<List<Review>> getReviews(long userId,
                                        Review.Type type,
                                        Page page) {
        // page is passed through unchanged. Paging bounds are left to reviewApi.
        return reviewApi.getReviews(userId, type, page)
                .d(rx.d.a_2.bCj())
                .c(rx.a.b.a_2.bAL());

    }
}
