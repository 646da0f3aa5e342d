/*
 * Chooses the first step of the trip-editing flow from the user's profile. When the profile has at
 * least one attribute the flow starts at CARS; otherwise it starts at ADD_CAR. The result is a
 * Single that follows one profile load.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;

import rx.Single;
import rx.functions.Func1;

public class InitialStepInteractor implements InitialStepSource {
    private final ProfileLoader profileRepository;

    public InitialStepInteractor(ProfileLoader profileRepository) {
        this.profileRepository = profileRepository;
    }

    @Override
    public Single<EditTripStep> getInitialStep() {
        return profileRepository.getProfile()
                .flatMap(new Func1<Profile, Single<EditTripStep>>() {
                    @Override
                    public Single<EditTripStep> call(Profile profile) {
                        // An empty attribute list, size 0, gives ADD_CAR, and one or more
                        // attributes give CARS.
                        return Single.just(
                                    profile.getAttributes().size() > 0 ? EditTripStep.CARS : EditTripStep.ADD_CAR
                        );
                    }
                });
    }
}
