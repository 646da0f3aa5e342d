/*
 * Combines the auth, booking-warning and trip repository contracts with profile, verification,
 * phone-number and trip-status reads; AbstractTripInfoInteractor fulfils it by delegating each
 * call to a collaborator.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;

import rx.Observable;
import rx.Single;

public interface TripInfoInteractor extends AuthRepository, TripBookWarningInteractor,
        TripRepository {

    Observable<Profile> getProfile(long profileId);

    Single<Boolean> isVerified();

    Single<Profile> getCurrentProfile();

    Observable<String> getPhoneNumber();

    Single<String> getTripStatus(TripRecord trip);
}
