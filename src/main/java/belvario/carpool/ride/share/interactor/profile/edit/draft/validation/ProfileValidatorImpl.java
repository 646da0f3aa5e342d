package belvario.carpool.ride.share.interactor.profile.edit.draft.validation;

import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.UserProfile2;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;

import rx.functions.d;
import rx.g;

/**
 * Holds no state. Every method passes straight through to the ProfileEditor in profileRepository.
 */
public class ProfileValidatorImpl implements ProfileValidator {

    private final ProfileEditor profileRepository;

    public ProfileValidatorImpl(final ProfileEditor profileRepository) {
        this.profileRepository = profileRepository;
    }

    @Override
    public UserProfile2 getProfile() {
        return profileRepository.getStoredDraft();
    }

    @Override
    public g<UserProfile2> observeProfile() {
        return profileRepository.getDraftWithAuth()
                .bAB()
                .bAv();
    }

    @Override
    public g<ProfileValidationResult> validateProfile() {
        // This validates the draft that observeSavedProfile emits, not the one getProfile returns.
        // The two can differ.
        return observeSavedProfile().n(new d<UserProfile2, g<ProfileValidationResult>>() {
            @Override
            public g<ProfileValidationResult> av(UserProfile2 userProfile) {
                return profileRepository.validateDraft(userProfile);
            }
        });
    }

    @Override
    public rx.a_2 saveProfile() {
        // This saves whatever draft is stored when the async read finishes. The caller passes no
        // profile, so call cacheProfile first if the draft must hold new edits.
        return profileRepository.getStoredDraftAsync().p(new d<UserProfile2, rx.a_2>() {
            @Override
            public rx.a_2 av(UserProfile2 userProfile) {
                return profileRepository.saveProfile(userProfile);
            }
        });
    }

    @Override
    public g<Boolean> isValid(final ProfileValidationResult validationResult) {
       return profileRepository.validate(validationResult);
    }

    @Override
    public void cacheProfile(UserProfile2 profile) {
        profileRepository.cacheDraft(profile);
    }

    @Override
    public g<ProfileValidationResult> validate(final UserProfile2 userProfile2) {
        return profileRepository.validateDraft(userProfile2);
    }

    @Override
    public g<UserProfile2> observeSavedProfile() {
        // The only difference from observeProfile is the operator applied after getDraftWithAuth.
        return profileRepository.getDraftWithAuth()
                .bAz()
                .bAv();
    }
}
