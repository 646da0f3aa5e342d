package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.domain.Profile;

import rx.Observable;

/**
 * The signed-in user's own profile, fetched from the server. AccountRepository
 * (profile.ProfileRepositoryImpl) provides it.
 */
public interface ProfileInteractor {

    Observable<Profile> getProfile();
}
