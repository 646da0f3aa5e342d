package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileField;
import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.UserProfile2;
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

import rx.c_2;
import rx.functions.d;
import rx.g;

/**
 * Profile draft editing: reads, compares, validates and saves a locally kept draft against the
 * remote profile.
 */
public class ProfileEditor extends ProfileData {

    private final ProfileRepository userService;
    private final ContactRepository profileStore;
    private final ProfileValidatorBase validator;
    private final ProfileMerger merger;
    private final SettingsRepository rideStore;
    private final ProfileUpdateInteractor avatarUpdater;

    public ProfileEditor(ProfileRepository userService, ContactRepository profileStore,
                         SettingsRepository rideStore, RideRepository rideRepository,
                         AccountRepository accountRepository, ReviewService reviewService,
                         ProfileUpdateInteractor avatarUpdater, ProfileValidatorBase validator) {

        // Uses a new ProfileMerger and fixed default schedulers. Use the other constructor to pass
        // them in.
        this(userService, profileStore, rideStore, rideRepository, accountRepository, reviewService, avatarUpdater, validator, new ProfileMerger(), rx.a.b.a_2.bAL(), rx.d.a_2.bCj());
    }

    public ProfileEditor(ProfileRepository userService, ContactRepository profileStore,
                         SettingsRepository rideStore, RideRepository rideRepository,
                         AccountRepository accountRepository, ReviewService reviewService,
                         ProfileUpdateInteractor avatarUpdater, ProfileValidatorBase validator,
                         ProfileMerger merger, rx.f observeScheduler, rx.f subscribeScheduler) {

        // Both schedulers have the same type, so swapping observe and subscribe still compiles.
        // The order is observe first, then subscribe.
        super(userService, rideRepository, reviewService, accountRepository, observeScheduler, subscribeScheduler);
        this.userService = userService;
        this.profileStore = profileStore;
        this.validator = validator;
        this.merger = merger;
        this.rideStore = rideStore;
        this.avatarUpdater = avatarUpdater;
    }

    /**
     * Collects maxResults() of each offer. Duplicates collapse, so [3, 1, 1] and [1, 3] give equal
     * sets.
     */
    private Set<Long> toIdSet(List<RideSearchParams> rideSearchParams) {
        Set<Long> params = new LinkedHashSet<>();
        for (RideSearchParams rideSearchParam : rideSearchParams) {
            params.add(rideSearchParam.maxResults());
        }
        return params;
    }

    /**
     * Every one of the seven statuses must be VALID. Any other status on any field makes the whole
     * result false.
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

    public g<Integer> getRetryDelay() {
        return g.bV(1000);
    }


    /**
     * When running, the draft is merged with the remote profile; otherwise only the stored draft
     * is read.
     */
    public g<Profile.Gender> getGender() {
        return isRunning().bAn()
                .f(new d<Boolean, c_2<UserProfile2>>() {
                    @Override
                    public c_2<UserProfile2> av(Boolean running) {
                        if (running)
                            return getDraftWithAuth();
                        else
                            return getStoredDraftAsync().bAn();
                    }
                })
                .i(new d<UserProfile2, g<Profile.Gender>>() {
                    @Override
                    public g<Profile.Gender> av(UserProfile2 userDraft) {
                        Profile.Gender gender = userDraft.gender();
                        String name = userDraft.name();
                        // A gender is guessed from the name only when none is set and a name
                        // exists. Otherwise the stored gender, possibly UNKNOWN, is emitted.
                        if (gender == Profile.Gender.UNKNOWN && !StringUtils.isNullOrEmpty(name)) {
                            return userService.guessGender(name);
                        } else {
                            return g.bV(gender);
                        }
                    }
                })
                .bAz()
                .bAv()
                .f(getSubscribeScheduler())
                .e(getObserveScheduler());
    }

    public g<UserProfile2> getStoredDraftAsync() {
        return profileStore.observeDraft();
    }

    public UserProfile2 getStoredDraft() {
        return profileStore.getDraft();
    }

    public c_2<UserProfile2> getDraftWithAuth() {
        return isRunning().bAn()
                .f(new d<Boolean, c_2<UserProfile2>>() {
                    @Override
                    public c_2<UserProfile2> av(Boolean authenticated) {
                        // The flag is checked again here, so calling this directly while not
                        // running fails with AuthException instead of merging.
                        return authenticated ? mergeWithProfile() : c_2.R(new AuthException());
                    }
                });
    }

    public c_2<UserProfile2> mergeWithProfile() {
        return c_2.b(userService.getProfile(0L).d(getSubscribeScheduler()).c(getObserveScheduler()),
                profileStore.observeDraft().bAn(),
                new rx.functions.e<Profile, UserProfile2, UserProfile2>() {
                    @Override
                    public UserProfile2 g(Profile profile, UserProfile2 userDraft) {
                        return merger.buildDraft(profile, userDraft);
                    }
                });
    }

    /**
     * A field counts as changed only if it is editable and present in the draft.
     */
    public g<Set<ProfileField>> getChangedFields() {
        return g.a(userService.getEditableFields(),
                getStoredDraftAsync(),
                userService.getProfile(0L).bAz().bAv(),
                new rx.functions.f<Set<ProfileField>, UserProfile2, Profile, Set<ProfileField>>() {
                    @Override
                    public Set<ProfileField> c(Set<ProfileField> fields, UserProfile2 draft, Profile profile) {
                        Set<ProfileField> foo = new TreeSet<>();
                        // A null name on either side is never reported as a change.
                        if (fields.contains(ProfileField.NAME) && draft.name() != null && profile.name() != null && !draft.name().equals(profile.name())) {
                            foo.add(ProfileField.NAME);
                        }
                        if (fields.contains(ProfileField.SURNAME) && draft.firstName() != null && profile.getName() != null && !draft.firstName().equals(profile.getName())) {
                            foo.add(ProfileField.SURNAME);
                        }
                        // Long.MIN_VALUE means the draft has no value, so it is not compared.
                        if (fields.contains(ProfileField.BIRTHDAY) && draft.createdAt() != Long.MIN_VALUE && draft.createdAt() != profile.getId()) {
                            foo.add(ProfileField.BIRTHDAY);
                        }
                        // The avatar is reported whenever the draft holds a non-empty phone()
                        // value, without comparing it to the profile.
                        if (fields.contains(ProfileField.AVATAR)) {
                            if (!StringUtils.isNullOrEmpty(draft.phone())) {
                                foo.add(ProfileField.AVATAR);
                            }
                        }
                        return foo;
                    }
                })
                .f(getSubscribeScheduler())
                .e(getObserveScheduler());
    }

    public g<List<RideSearchParams>> getOffers() {
        return rideStore.getOffers();
    }

    public rx.a_2 clearOffers() {
        return rideStore.clearOffers();
    }

    public g<Boolean> validate(ProfileValidationResult localizedStrings) {
        return g.bV(isAllValid(localizedStrings));
    }

    public rx.a_2 saveOffers(List<RideSearchParams> newOffers) {
        // The list is copied at call time, so later changes to the caller's list do not alter what
        // gets saved.
        final List<RideSearchParams> copy = new ArrayList<>(newOffers);
        return rideStore.getOffers()
                .p(new d<List<RideSearchParams>, rx.a_2>() {
                    @Override
                    public rx.a_2 av(List<RideSearchParams> rideSearchParams) {
                        // Nothing to save when the stored offers already hold the same ids
                        if (rideSearchParams.isEmpty() || !toIdSet(rideSearchParams).equals(toIdSet(copy))) {
                            return rideStore.saveOffers(copy);
                        }
                        return rx.a_2.bAl();
                    }
                });
    }

    public rx.a_2 deleteOffer(long id) {
        return rideStore.deleteOffer(id);
    }

    public g<UserProfile2> updateDraft(UserProfile2 profile) {
        return profileStore.updateDraft(profile);
    }

    public g<Boolean> isAvatarAvailable(String avatarName) {
        return avatarUpdater.isFeatureEnabled(avatarName);
    }

    public void cacheDraft(UserProfile2 draft) {
        profileStore.putDraft(draft);
    }

    public g<ProfileValidationResult> validateDraft(UserProfile2 draft) {
        return g.bV(validator.validate(draft));
    }

    public rx.a_2 saveProfile(final UserProfile2 draft) {
        // A draft equal to DEFAULT has nothing to save, so the remote profile and the stored draft
        // are left as they are.
        if (draft.equals(UserProfile2.DEFAULT)) {
            return rx.a_2.bAl();
        } else {
            // The steps are listed in this order: save the draft, merge it over a fresh remote
            // profile and save that, update with draft.phone(), then clear the local draft.
            return userService.saveDraft(0L, draft)
                    .c(userService.getProfile(0L).bAz()
                            .g(new d<Profile, rx.a_2>() {
                                @Override
                                public rx.a_2 av(Profile remote) {
                                    // The draft is applied over the remote copy fetched here, not
                                    // over the profile that was loaded earlier.
                                    Profile mergedProfile = merger.applyDraft(draft, remote);
                                    return userService.saveProfile(0L, mergedProfile);
                                }
                            })
                            .bAw())
                    .c(avatarUpdater.updateProfile(0L, draft.phone()))
                    .c(profileStore.clearDraft())
                    .b(getSubscribeScheduler())
                    .a(getObserveScheduler());
        }
    }

    public rx.a_2 updateAvatar(long userId, String url) {
        return avatarUpdater.updateProfile(userId, url);
    }

    public g<UserProfile2> toDraft(Profile profile) {
        // Uses the same field pairs as ProfileMerger.buildDraft. updatedAt and attributes are not
        // set here.
        UserProfile2 userDraft = UserProfile2.builder()
                .name(profile.name())
                .surname(profile.getName())
                .birthday(profile.getId())
                .avatar(profile.getStrings().secondText())
                .bio(profile.getAvatarUrl())
                .gender(profile.getGender())
                .email(profile.getDescription())
                .build();
        return profileStore.updateDraft(userDraft);
    }
}
