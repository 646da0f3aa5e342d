/*
 * Extends ProfileLoader with profile writes: a display-name change and a contact removal, plus a
 * Boolean read of the current profile. updateDisplayName first completes the account-repository
 * call. It then loads profile 0, takes that stream's final Profile, and sends a partial update
 * followed by a full save, both through the inherited user service. The schedulers passed to
 * ProfileLoader decide where that chain subscribes and where results arrive. setCurrentProfile
 * names io and the main thread directly instead.
 */
package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;

public class ProfileDocumentInteractor extends ProfileLoader {

    /**
     * Read only by uploadDocument; the superclass is never given this repository.
     */
    private final AccountRepository documentStore;

    /**
     * Production constructor: the main thread becomes the observe scheduler and io the subscribe
     * scheduler.
     */
    ProfileDocumentInteractor(ProfileRepository profileRepository,
                              RideRepository rideRepository,
                              ReviewService reviewService,
                              AccountRepository accountRepository) {
        this(profileRepository, rideRepository, reviewService, accountRepository,
                rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    /**
     * Lets callers inject both schedulers; getSubscribeScheduler and getObserveScheduler return
     * what is passed here.
     */
    ProfileDocumentInteractor(ProfileRepository profileRepository,
                              RideRepository rideRepository,
                              ReviewService reviewService,
                              AccountRepository accountRepository,
                              rx.Scheduler observeScheduler,
                              rx.Scheduler subscribeScheduler) {
        super(profileRepository, rideRepository, reviewService, observeScheduler, subscribeScheduler);
        this.documentStore = accountRepository;
    }

    public rx.Completable updateDisplayName(final String displayName) {
        // andThen subscribes to the profile chain only after the upload completes, so a failed
        // upload skips the profile load and both writes.
        return uploadDocument(displayName)
                .andThen(applyProfileChange(displayName))
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    private rx.Completable uploadDocument(String displayName) {
        return documentStore.saveEmail(displayName);
    }

    private rx.Completable applyProfileChange(final String displayName) {
        // last() keeps only the final Profile once loadProfile completes; an empty stream ends in
        // an error instead of an update, and a stream that never completes never reaches the
        // update.
        return loadProfile(0)
                .last()
                .toSingle()
                .flatMapCompletable(new rx.functions.Func1<Profile, rx.Completable>() {
                    @Override
                    public rx.Completable call(Profile profile) {
                        return buildUpdate(profile);
                    }

                    public rx.Completable buildUpdate(Profile profile) {
                        // Starts from the loaded profile and replaces only its email field with
                        // the new display name.
                        Profile updatedProfile = profile.toBuilder()
                                .setEmail(displayName)
                                .buildWithCopies();

                        // NewProfileData carries only the display name. The whole updated profile is
                        // saved separately.
                        // NewProfileData sends bio() as the e-mail (its email() goes out as About).
                        NewProfileData update = NewProfileData.builders()
                                .bio(displayName).build();
                        // The full save waits for the partial update and is skipped if it fails;
                        // both calls use the updated profile's user id.
                        return getUserService()
                                .updateProfile(updatedProfile.getUserId(), update)
                                .andThen(getUserService()
                                        .saveProfile(updatedProfile.getUserId(), updatedProfile))
                                .subscribeOn(getSubscribeScheduler())
                                .observeOn(getObserveScheduler());
                    }
                });

    }

    /**
     * Whether the current user's e-mail address is confirmed. Profile keeps that flag behind
     * isBlocked().
     */
    public rx.Single<Boolean> isEnabled() {
        // getProfile is inherited; an error from it passes through map unchanged.
        return getProfile().map(new rx.functions.Func1<Profile, Boolean>() {
            @Override
            public Boolean call(Profile profile) {
                return profile.isBlocked();
            }
        });
    }

    /**
     * removeContact gets a fixed 0L first and the given id second. The explicit io and main-thread
     * schedulers mean that schedulers injected through the second constructor have no effect on
     * this call.
     */
    public rx.Completable setCurrentProfile(long userId) {
        return getUserService()
                .removeContact(0L, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
