/*
 * Works out the user's Profile.Role from trip records. When AuthRepository reports a signed-in
 * user, it takes the last emission of FareInteractor.estimateFares for page 0; otherwise it uses
 * an empty list. The role comes from the first trip in that list, or is UNKNOWN when the list is
 * empty.
 */
package belvario.carpool.ride.share.interactor.user;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.fare.FareInteractor;
import belvario.carpool.ride.share.paging.Page;

import java.util.Collections;
import java.util.List;

import rx.Single;
import rx.functions.Func1;

public class RoleLoader {

    private final FareInteractor rideRepository;
    private final AuthRepository authRepository;

    public RoleLoader(FareInteractor rideRepository,
                      AuthRepository authRepository) {
        this.rideRepository = rideRepository;
        this.authRepository = authRepository;
    }

    public Single<Profile.Role> loadRole() {
        return authRepository.isSignedIn()
                .flatMap(new Func1<Boolean, Single<List<TripRecord>>>() {
                    @Override
                    public Single<List<TripRecord>> call(Boolean signedIn) {
                        return loadTrips(signedIn);
                    }

                    private Single<List<TripRecord>> loadTrips(Boolean signedIn) {
                        if (signedIn) {
                            // Only the final emission of the page-0 stream counts. last() errors
                            // if the stream completes empty, so the role Single then fails instead
                            // of giving UNKNOWN.
                            return rideRepository
                                    .estimateFares(Page.of(0))
                                    .last()
                                    .toSingle();
                        } else {
                            // Signed-out users never query fares, and the empty list maps to
                            // UNKNOWN.
                            return Single.just(Collections.<TripRecord>emptyList());
                        }
                    }
                })
                .map(new Func1<List<TripRecord>, Profile.Role>() {
                    @Override
                    public Profile.Role call(List<TripRecord> trips) {
                        return extractRole(trips);
                    }

                    private Profile.Role extractRole(List<TripRecord> trips) {
                        // Only the first trip decides the role. For example, a two-trip list gives
                        // the first trip's role and ignores the second, and an empty list keeps
                        // UNKNOWN.
                        Profile.Role role = Profile.Role.UNKNOWN;
                        if (!trips.isEmpty()) {
                            role = trips.get(0).getRole();
                        }
                        return role;
                    }
                });
    }
}
