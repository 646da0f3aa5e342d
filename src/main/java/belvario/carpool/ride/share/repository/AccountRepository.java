/*
 * Adds email saving and reading plus a profile stream to the ProfileInteractor contract. saveEmail
 * reports only completion, and getSavedEmail yields a single value.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.Profile;

import rx.Completable;
import rx.Observable;

public interface AccountRepository extends belvario.carpool.ride.share.interactor.profile.ProfileInteractor {
    Completable saveEmail(String email);

    Observable<Profile> getProfile();

    rx.Single<String> getSavedEmail();
}
