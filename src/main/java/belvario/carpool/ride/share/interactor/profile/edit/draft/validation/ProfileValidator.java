package belvario.carpool.ride.share.interactor.profile.edit.draft.validation;

import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.UserProfile2;

import rx.g;

/**
 * Draft-profile operations for the edit flow: read, observe, validate, cache and save the draft.
 */
public interface ProfileValidator {
    UserProfile2 getProfile();

    g<UserProfile2> observeProfile();

    g<ProfileValidationResult> validateProfile();

    rx.a_2 saveProfile();

    g<Boolean> isValid(ProfileValidationResult validationResult);

    void cacheProfile(UserProfile2 profile);

    g<ProfileValidationResult> validate(UserProfile2 profile);

    g<UserProfile2> observeSavedProfile();
}
