/*
 * Handles two profile-photo operations: a face check on an image value gated by a remote flag, and
 * an avatar upload that logs an analytics event on success. isFeatureEnabled reads the flag
 * lazily, then either asks the face checker or emits true without checking. updateProfile ignores
 * empty input and otherwise uploads through the profile repository, tracking photoAdded only after
 * the upload completes. Only updateProfile applies the stored schedulers.
 */
package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.face.ImageFaceChecker;
import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.concurrent.Callable;

public class ProfileUpdateInteractor {

    private final ImageFaceChecker imageFaceChecker;

    private final ResourceProvider authService;

    private final AnalyticsTracker analyticsTracker;

    private final ProfileFactory analyticsEventFactory;

    private final ProfileRepository profileService;

    private final FaceDetectionProvider remoteConfig;

    private final rx.Scheduler subscribeScheduler;

    private final rx.Scheduler observeScheduler;

    /**
     * Supplies the default schedulers. Note that mainThread() goes in as the subscribe scheduler and
     * io() as the observe scheduler.
     */
    public ProfileUpdateInteractor(ImageFaceChecker imageFaceChecker,
                                   ResourceProvider authService,
                                   AnalyticsTracker analyticsTracker,
                                   ProfileFactory analyticsEventFactory,
                                   ProfileRepository profileService,
                                   FaceDetectionProvider remoteConfig) {
        this(imageFaceChecker,
                authService, analyticsTracker, analyticsEventFactory, profileService, remoteConfig,
                rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    /**
     * Package-private so tests can pass their own schedulers; fields are assigned exactly as the
     * parameters are named.
     */
    ProfileUpdateInteractor(ImageFaceChecker imageFaceChecker,
                            ResourceProvider authService,
                            AnalyticsTracker analyticsTracker,
                            ProfileFactory analyticsEventFactory,
                            ProfileRepository profileService,
                            FaceDetectionProvider remoteConfig,
                            rx.Scheduler subscribeScheduler,
                            rx.Scheduler observeScheduler) {
        this.imageFaceChecker = imageFaceChecker;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.analyticsEventFactory = analyticsEventFactory;
        this.profileService = profileService;
        this.remoteConfig = remoteConfig;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * No scheduler is applied anywhere in this chain, so the flag read happens on whatever thread
     * subscribes.
     */
    public rx.Single<Boolean> isFeatureEnabled(final String value) {
        // fromCallable defers the flag read until subscription, so every subscription sees the
        // current remote value; an exception from the provider becomes an error on the Single.
        return rx.Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return checkRemoteConfig();
            }

            public Boolean checkRemoteConfig() throws Exception {
                return remoteConfig.isFaceDetectionEnabled();
            }
        }).flatMap(new rx.functions.Func1<Boolean, rx.Single<? extends Boolean>>() {
            @Override
            public rx.Single<? extends Boolean> call(Boolean value) {
                return checkFaceIfEnabled(value);
            }

            // Unboxes the flag; a null value would throw NullPointerException. When the flag is
            // off the result is always true, so a disabled check counts as a pass.
            public rx.Single<? extends Boolean> checkFaceIfEnabled(Boolean enabled) {
                if (enabled) {
                    // value here is the captured String argument of isFeatureEnabled, not the
                    // Boolean parameter of call, which is out of scope in this method.
                    return imageFaceChecker.checkFace(value);
                }
                return rx.Single.just(true);
            }
        });

    }

    public rx.Completable updateProfile(final long userId, String photoUrl) {
        // A null or empty photoUrl completes at once, with no upload and no analytics event.
        if (StringUtils.isNullOrEmpty(photoUrl)) {
            return rx.Completable.complete();
        }
        // subscribeOn takes observeScheduler and observeOn takes subscribeScheduler. With the
        // public constructor this traces to io for the upload and the main thread for completion.
        return profileService.uploadAvatar(userId, photoUrl)
                .doOnCompleted(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // doOnCompleted fires only on a successful upload; an error skips
                        // tracking.
                        analyticsTracker.track(analyticsEventFactory.photoAdded());
                    }
                })
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler);
    }
}
