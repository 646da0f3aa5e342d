/*
 * Manages an editable profile draft held in a local contact store, next to the remote profile from
 * the profile repository and the locally stored ride search offers. Readers merge the remote
 * profile with the stored draft through ProfileMerger, with draft values winning, and compare the
 * two to find changed fields. saveProfile pushes the draft to the repository, writes the merged
 * profile back, updates the avatar and only then clears the stored draft. Most chains that touch
 * the profile repository subscribe on the subscribe scheduler and deliver on the observe scheduler
 * given to the constructor.
 */
package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileField;
import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.exceptions.AuthException;
import belvario.carpool.ride.share.interactor.profilevalidation.ProfileValidatorBase;
import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.repository.ContactRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import rx.Observable;
import rx.functions.Func1;
import rx.Single;

public class ProfileEditor extends ProfileDocumentInteractor {

    /**
     * Source of the remote profile, its editable fields, gender detection and profile writes.
     */
    private final ProfileRepository userService;
    /**
     * Local store of the in-progress draft, with both a Single-based and a synchronous accessor.
     */
    private final ContactRepository profileStore;
    private final ProfileValidatorBase validator;
    /**
     * Combines a remote profile with a draft in both directions: buildDraft for display and
     * applyDraft for saving.
     */
    private final ProfileMerger merger;
    /**
     * Holds the stored list of RideSearchParams used by the offer methods.
     */
    private final SettingsRepository rideStore;
    /**
     * Used for avatar updates and the avatar feature check.
     */
    private final ProfileUpdateInteractor avatarUpdater;

    public ProfileEditor(ProfileRepository userService, ContactRepository profileStore,
                         SettingsRepository rideStore, RideRepository rideRepository,
                         AccountRepository accountRepository, ReviewService reviewService,
                         ProfileUpdateInteractor avatarUpdater, ProfileValidatorBase validator) {

        // Production constructor: it delivers results on the Android main thread, does work on the
        // io scheduler and uses a new ProfileMerger.
        this(userService, profileStore, rideStore, rideRepository, accountRepository, reviewService, avatarUpdater, validator, new ProfileMerger(), rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    /**
     * Accepts the merger and both schedulers directly, so tests can pass their own. The same
     * schedulers also go to the superclass, which exposes them through getSubscribeScheduler and
     * getObserveScheduler.
     */
    public ProfileEditor(ProfileRepository userService, ContactRepository profileStore,
                         SettingsRepository rideStore, RideRepository rideRepository,
                         AccountRepository accountRepository, ReviewService reviewService,
                         ProfileUpdateInteractor avatarUpdater, ProfileValidatorBase validator,
                         ProfileMerger merger, rx.Scheduler observeScheduler, rx.Scheduler subscribeScheduler) {

        super(userService, rideRepository, reviewService, accountRepository, observeScheduler, subscribeScheduler);
        this.userService = userService;
        this.profileStore = profileStore;
        this.validator = validator;
        this.merger = merger;
        this.rideStore = rideStore;
        this.avatarUpdater = avatarUpdater;
    }

    /**
     * Collects each entry's maxResults value into an insertion-ordered set. Duplicates collapse,
     * so [5, 5, 10] becomes {5, 10}. Set equality ignores order and counts, so that list compares
     * equal to [10, 5].
     */
    private Set<Long> toIdSet(List<RideSearchParams> rideSearchParams) {
        Set<Long> params = new LinkedHashSet<>();
        for (RideSearchParams rideSearchParam : rideSearchParams) {
            params.add(rideSearchParam.maxResults());
        }
        return params;
    }

    /**
     * True only when all seven statuses are VALID. Any other status in any field makes it false.
     */
    private boolean isAllValid(ProfileValidationResult localizedStrings) {
        return localizedStrings.getNameStatus() == ProfileValidationResult.ValidationStatus.VALID
                && localizedStrings.getSurnameStatus() == ProfileValidationResult.ValidationStatus.VALID
                && localizedStrings.getAvatarStatus() == ProfileValidationResult.ValidationStatus.VALID
                && localizedStrings.getBirthdayStatus() == ProfileValidationResult.ValidationStatus.VALID
                && localizedStrings.getEmailStatus() == ProfileValidationResult.ValidationStatus.VALID
                && localizedStrings.getPhoneStatus() == ProfileValidationResult.ValidationStatus.VALID
                && localizedStrings.getDescriptionStatus() == ProfileValidationResult.ValidationStatus.VALID;
    }

    /**
     * Always emits the constant 1000. It never consults any repository.
     */
    public Single<Integer> getRetryDelay() {
        return Single.just(1000);
    }


    /**
     * Picks the draft source from isRunning: when it is true the draft is the remote profile
     * merged with the stored draft, otherwise it is the stored draft alone. first() keeps only the
     * first draft, and toSingle fails if none arrives.
     */
    public Single<Profile.Gender> getGender() {
        return isRunning().toObservable()
                .flatMap(new Func1<Boolean, Observable<NewProfileData>>() {
                    @Override
                    public Observable<NewProfileData> call(Boolean running) {
                        if (running)
                            return getDraftWithAuth();
                        else
                            return getStoredDraftAsync().toObservable();
                    }
                })
                .flatMapSingle(new Func1<NewProfileData, Single<Profile.Gender>>() {
                    @Override
                    public Single<Profile.Gender> call(NewProfileData userDraft) {
                        Profile.Gender gender = userDraft.gender();
                        String name = userDraft.name();
                        // Calls the repository only when the gender is unknown and a name exists
                        // to detect from. For example, an UNKNOWN gender with the name "Alex" goes
                        // to detectGender, while a known gender, or an UNKNOWN gender with an
                        // empty name, is returned as is.
                        if (gender == Profile.Gender.UNKNOWN && !StringUtils.isNullOrEmpty(name)) {
                            return userService.detectGender(name);
                        } else {
                            return Single.just(gender);
                        }
                    }
                })
                .first()
                .toSingle()
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Asynchronous read of the stored draft. getStoredDraft below reads the same store
     * synchronously.
     */
    public Single<NewProfileData> getStoredDraftAsync() {
        return profileStore.observeUserProfile();
    }

    public NewProfileData getStoredDraft() {
        return profileStore.getUserProfile();
    }

    /**
     * Checks isRunning again on its own, so a direct caller that is not running gets an
     * AuthException instead of a merged draft.
     */
    public Observable<NewProfileData> getDraftWithAuth() {
        return isRunning().toObservable()
                .flatMap(new Func1<Boolean, Observable<NewProfileData>>() {
                    @Override
                    public Observable<NewProfileData> call(Boolean authenticated) {
                        return authenticated ? mergeWithProfile() : Observable.error(new AuthException());
                    }
                });
    }

    /**
     * combineLatest emits only after both sources have emitted. It emits again each time the
     * remote profile stream emits, pairing that profile with the latest stored draft. The stored
     * draft is a Single, so it contributes one value. Only the remote profile stream has
     * schedulers applied here.
     */
    public Observable<NewProfileData> mergeWithProfile() {
        return Observable.combineLatest(userService.getProfile(0L).subscribeOn(getSubscribeScheduler()).observeOn(getObserveScheduler()),
                profileStore.observeUserProfile().toObservable(),
                new rx.functions.Func2<Profile, NewProfileData, NewProfileData>() {
                    @Override
                    public NewProfileData call(Profile profile, NewProfileData userDraft) {
                        return merger.buildDraft(profile, userDraft);
                    }
                });
    }

    /**
     * zip waits for all three sources: the editable field set, the stored draft and the first
     * remote profile. A field is reported only if the repository lists it as editable. The
     * resulting TreeSet is kept in the natural order of ProfileField.
     */
    public Single<Set<ProfileField>> getChangedFields() {
        return Single.zip(userService.getProfileFields(),
                getStoredDraftAsync(),
                userService.getProfile(0L).first().toSingle(),
                new rx.functions.Func3<Set<ProfileField>, NewProfileData, Profile, Set<ProfileField>>() {
                    @Override
                    public Set<ProfileField> call(Set<ProfileField> fields, NewProfileData draft, Profile profile) {
                        Set<ProfileField> foo = new TreeSet<>();
                        // Both values must be non-null and differ, so clearing a name to null is
                        // never reported as a change.
                        if (fields.contains(ProfileField.NAME) && draft.name() != null && profile.name() != null && !draft.name().equals(profile.name())) {
                            foo.add(ProfileField.NAME);
                        }
                        // The draft's lastName is compared with the profile's getName value, the
                        // same pairing that toDraft and ProfileMerger.buildDraft use.
                        if (fields.contains(ProfileField.SURNAME) && draft.lastName() != null && profile.getName() != null && !draft.lastName().equals(profile.getName())) {
                            foo.add(ProfileField.SURNAME);
                        }
                        // Long.MIN_VALUE in createdAt means the draft has no value. Otherwise the
                        // draft value is compared with profile.getId, for example 900 against 800
                        // reports BIRTHDAY.
                        if (fields.contains(ProfileField.BIRTHDAY) && draft.createdAt() != Long.MIN_VALUE && draft.createdAt() != profile.getId()) {
                            foo.add(ProfileField.BIRTHDAY);
                        }
                        // AVATAR counts as changed whenever the draft's phone is non-empty, with
                        // no comparison against the remote profile.
                        if (fields.contains(ProfileField.AVATAR)) {
                            if (!StringUtils.isNullOrEmpty(draft.phone())) {
                                foo.add(ProfileField.AVATAR);
                            }
                        }
                        return foo;
                    }
                })
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Reads the stored offers list from the settings repository without any scheduler switch.
     */
    public Single<List<RideSearchParams>> getOffers() {
        return rideStore.observeRideSearchParams();
    }

    public rx.Completable clearOffers() {
        return rideStore.clearRideSearchParams();
    }

    /**
     * Wraps the synchronous isAllValid check so it fits into Single chains.
     */
    public Single<Boolean> validate(ProfileValidationResult localizedStrings) {
        return Single.just(isAllValid(localizedStrings));
    }

    public rx.Completable saveOffers(List<RideSearchParams> newOffers) {
        // The copy is taken at call time, so later changes to the caller's list do not affect what
        // gets saved on subscription.
        final List<RideSearchParams> copy = new ArrayList<>(newOffers);
        return rideStore.observeRideSearchParams()
                .flatMapCompletable(new Func1<List<RideSearchParams>, rx.Completable>() {
                    @Override
                    public rx.Completable call(List<RideSearchParams> rideSearchParams) {
                        // Nothing to save when the stored offers already hold the same ids
                        if (rideSearchParams.isEmpty() || !toIdSet(rideSearchParams).equals(toIdSet(copy))) {
                            return rideStore.saveRideSearchParamsList(copy);
                        }
                        return rx.Completable.complete();
                    }
                });
    }

    public rx.Completable deleteOffer(long id) {
        return rideStore.deleteRideSearchParams(id);
    }

    public Single<NewProfileData> updateDraft(NewProfileData profile) {
        return profileStore.saveUserProfile(profile);
    }

    public Single<Boolean> isAvatarAvailable(String avatarName) {
        return avatarUpdater.isFeatureEnabled(avatarName);
    }

    /**
     * Synchronous counterpart of updateDraft; it writes the draft without returning anything.
     */
    public void cacheDraft(NewProfileData draft) {
        profileStore.setUserProfile(draft);
    }

    /**
     * Runs the validator immediately when called and wraps its result.
     */
    public Single<ProfileValidationResult> validateDraft(NewProfileData draft) {
        return Single.just(validator.validate(draft));
    }

    public rx.Completable saveProfile(final NewProfileData draft) {
        // An unchanged default draft completes at once, with no remote call and without clearing
        // the store.
        if (draft.equals(NewProfileData.DEFAULT)) {
            return rx.Completable.complete();
        } else {
            // The steps run in sequence, and an error in any step stops the rest. The stored draft
            // is cleared last, so it survives any failed push. The later Completables are created
            // when saveProfile is called but are subscribed only after the previous step
            // completes.
            return userService.updateProfile(0L, draft)
                    .andThen(userService.getProfile(0L).first()
                            .flatMapCompletable(new Func1<Profile, rx.Completable>() {
                                @Override
                                public rx.Completable call(Profile remote) {
                                    // Starts from the freshly fetched remote profile and
                                    // overwrites only the fields the draft sets.
                                    Profile mergedProfile = merger.applyDraft(draft, remote);
                                    return userService.saveProfile(0L, mergedProfile);
                                }
                            })
                            .toCompletable())
                    .andThen(avatarUpdater.updateProfile(0L, draft.phone()))
                    .andThen(profileStore.clearUserProfile())
                    .subscribeOn(getSubscribeScheduler())
                    .observeOn(getObserveScheduler());
        }
    }

    /**
     * Passes straight through to the avatar updater, with no scheduler switch.
     */
    public rx.Completable updateAvatar(long userId, String url) {
        return avatarUpdater.updateProfile(userId, url);
    }

    /**
     * Copies the profile into a new draft using the same field pairs as ProfileMerger.buildDraft,
     * without updatedAt or ridePreferences. Saves that draft and returns the stored result.
     * getStrings must be non-null here, because secondText is read from it.
     */
    public Single<NewProfileData> toDraft(Profile profile) {
        NewProfileData userDraft = NewProfileData.builders()
                .name(profile.name())
                .lastName(profile.getName())
                .createdAt(profile.getId())
                .phone(profile.getStrings().secondText())
                .bio(profile.getAvatarUrl())
                .gender(profile.getGender())
                .email(profile.getDescription())
                .build();
        return profileStore.saveUserProfile(userDraft);
    }
}
