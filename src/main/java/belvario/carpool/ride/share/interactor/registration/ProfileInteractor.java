/*
 * Declares the reactive operations for loading a profile by id and country code, reading a remote
 * on/off flag, and sending profile edits for an id.
 */
package belvario.carpool.ride.share.interactor.registration;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.NewProfileData;

import rx.Completable;
import rx.Observable;

public interface ProfileInteractor {
    Observable<Profile> getProfile(long id, String countryIso2);

    Observable<Boolean> isRemoteConfigEnabled();

    Completable updateProfile(long id, NewProfileData profile);
}
