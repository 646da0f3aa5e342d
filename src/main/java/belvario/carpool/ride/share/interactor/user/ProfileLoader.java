/*
 * Fetches the profile from ProfileInteractor, stores it through AnalyticsTracker.setProfile and
 * records the authorized flag through UserPropertySetter. On success, each emitted profile is
 * stored and authorized is set to true. On error, the store gets Profile.DEFAULT and authorized is
 * set to false, and the error still reaches the subscriber.
 */
package belvario.carpool.ride.share.interactor.user;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.interactor.profile.ProfileInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UserPropertySetter;

import rx.Completable;
import rx.functions.Action1;

public class ProfileLoader {

    private final ProfileInteractor profileRepository;
    private final AnalyticsTracker profileStore;
    private final UserPropertySetter analyticsTracker;

    public ProfileLoader(ProfileInteractor profileRepository,
                         AnalyticsTracker profileStore,
                         UserPropertySetter analyticsTracker) {
        this.profileRepository = profileRepository;
        this.profileStore = profileStore;
        this.analyticsTracker = analyticsTracker;
    }

    private void updateAuthorized(boolean authorized) {
        analyticsTracker.setAuthorized(authorized);
    }

    public Completable loadProfile() {

        // Emitted profiles are used only for their side effects; toCompletable drops them and
        // keeps only completion or error.
        return profileRepository.getProfile()
                .doOnNext(new Action1<Profile>() {
                    @Override
                    public void call(Profile profile) {
                        storeProfile(profile);
                    }

                    private void storeProfile(Profile profile) {
                        profileStore.setProfile(profile);
                        // Set after the profile is stored, once for each emitted profile.
                        updateAuthorized(true);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleLoadError(throwable);
                    }

                    private void handleLoadError(Throwable throwable) {
                        // doOnError only adds this side effect; it does not swallow the error, so
                        // the Completable still fails.
                        profileStore.setProfile(Profile.DEFAULT);
                        updateAuthorized(false);
                    }
                }).toCompletable();
    }
}
