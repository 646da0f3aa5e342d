/*
 * Builds ReviewListInteractor instances from dependencies looked up in a service locator.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.util.ServiceLocator;

public class ReviewListInteractorProvider {

    private final ServiceLocator serviceLocator;

    public ReviewListInteractorProvider(ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    /**
     * Each call looks up both services again and returns a new interactor; none is cached.
     */
    public ReviewListInteractor createReviewListInteractor() {
        ReviewService reviewApi = serviceLocator.get(ReviewService.class);
        RideRepository rideRepository = serviceLocator.get(RideRepository.class);
        return new ReviewListInteractor(rideRepository, reviewApi);
    }
}
