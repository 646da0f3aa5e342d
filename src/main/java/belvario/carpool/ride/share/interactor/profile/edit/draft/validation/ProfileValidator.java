/*
 * Declares the draft-profile operations: reading, caching, validating and saving the draft. All of
 * them return singles or completables except the synchronous read and cache.
 */
package belvario.carpool.ride.share.interactor.profile.edit.draft.validation;

import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.NewProfileData;

import rx.Single;

public interface ProfileValidator {
    NewProfileData getProfile();

    Single<NewProfileData> observeProfile();

    Single<ProfileValidationResult> validateProfile();

    rx.Completable saveProfile();

    Single<Boolean> isValid(ProfileValidationResult validationResult);

    void cacheProfile(NewProfileData profile);

    Single<ProfileValidationResult> validate(NewProfileData profile);

    Single<NewProfileData> observeSavedProfile();
}
