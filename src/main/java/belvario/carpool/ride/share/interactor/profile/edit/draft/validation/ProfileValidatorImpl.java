/*
 * Hands every draft-profile operation to a ProfileEditor. The only step it adds is picking one
 * draft, from the getDraftWithAuth stream or the stored draft, before validating or saving it.
 * observeSavedProfile takes the stream's first emission and resolves as soon as one draft arrives.
 * observeProfile takes the last emission and waits for the stream to complete.
 */
package belvario.carpool.ride.share.interactor.profile.edit.draft.validation;

import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;

import rx.functions.Func1;
import rx.Single;

public class ProfileValidatorImpl implements ProfileValidator {

    private final ProfileEditor profileRepository;

    public ProfileValidatorImpl(final ProfileEditor profileRepository) {
        this.profileRepository = profileRepository;
    }

    @Override
    public NewProfileData getProfile() {
        return profileRepository.getStoredDraft();
    }

    @Override
    public Single<NewProfileData> observeProfile() {
        // last() waits for the stream to complete, and toSingle errors if the stream completed
        // without emitting anything.
        return profileRepository.getDraftWithAuth()
                .last()
                .toSingle();
    }

    @Override
    public Single<ProfileValidationResult> validateProfile() {
        // Validates only the first draft emitted, obtained through observeSavedProfile.
        return observeSavedProfile().flatMap(new Func1<NewProfileData, Single<ProfileValidationResult>>() {
            @Override
            public Single<ProfileValidationResult> call(NewProfileData userProfile) {
                return profileRepository.validateDraft(userProfile);
            }
        });
    }

    @Override
    public rx.Completable saveProfile() {
        // Saves whatever getStoredDraftAsync yields, which is not the draft taken from
        // getDraftWithAuth.
        return profileRepository.getStoredDraftAsync().flatMapCompletable(new Func1<NewProfileData, rx.Completable>() {
            @Override
            public rx.Completable call(NewProfileData userProfile) {
                return profileRepository.saveProfile(userProfile);
            }
        });
    }

    @Override
    public Single<Boolean> isValid(final ProfileValidationResult validationResult) {
       return profileRepository.validate(validationResult);
    }

    @Override
    public void cacheProfile(NewProfileData profile) {
        profileRepository.cacheDraft(profile);
    }

    @Override
    public Single<ProfileValidationResult> validate(final NewProfileData draft) {
        return profileRepository.validateDraft(draft);
    }

    @Override
    public Single<NewProfileData> observeSavedProfile() {
        // first() unsubscribes after the first draft arrives, and errors if the stream completes
        // without emitting.
        return profileRepository.getDraftWithAuth()
                .first()
                .toSingle();
    }
}
