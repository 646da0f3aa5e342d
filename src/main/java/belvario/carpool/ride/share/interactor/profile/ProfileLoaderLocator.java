/*
 * Builds ProfileLoader instances by pulling their dependencies from a ServiceLocator, without
 * Dagger.
 */
package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.util.ServiceLocator;

public class ProfileLoaderLocator {

    private final ServiceLocator serviceLocator;

    public ProfileLoaderLocator(ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    /**
     * Looks up all three dependencies each time it is called and returns a new loader.
     */
    public ProfileLoader createProfileLoader() {
        ProfileRepository userService = serviceLocator.get(ProfileRepository.class);
        RideRepository settings = serviceLocator.get(RideRepository.class);
        ReviewService profileSource = serviceLocator.get(ReviewService.class);
        return new ProfileLoader(userService, settings, profileSource);
    }
}
