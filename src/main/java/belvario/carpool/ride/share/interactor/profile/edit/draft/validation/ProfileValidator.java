package belvario.carpool.ride.share.interactor.profile.edit.draft.validation;

import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.UserProfile2;

import rx.Single;

/**
 * Draft-profile operations for the edit flow: read, observe, validate, cache and save the draft.
 */
public interface ProfileValidator {
    UserProfile2 getProfile();

    Single<UserProfile2> observeProfile();

    Single<ProfileValidationResult> validateProfile();

    rx.Completable saveProfile();

    Single<Boolean> isValid(ProfileValidationResult validationResult);

    void cacheProfile(UserProfile2 profile);

    Single<ProfileValidationResult> validate(UserProfile2 profile);

    Single<UserProfile2> observeSavedProfile();
}
