/*
 * Drives the profile registration screen: it loads a draft, validates it, saves it and leaves the
 * screen. loadProfile pairs the stored draft with the remote profile and prefers a stored draft.
 * It shows the result and, when the remote-config check returns false, submits it automatically;
 * submitRegistration runs the same submission on demand. Submission validates the stored draft and
 * shows the mapped result. Only when validation passes does it update the profile and then the
 * avatar, then run a success action that logs analytics and exits. The draft lives in
 * registrationInteractor's store, survives recreation through the saved-instance Bundle, and is
 * reread at each step rather than passed along.
 */
package belvario.carpool.ride.share.ui.registration;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.user.ProfileLoader;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.interactor.registration.ProfileInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.ui.profile.ProfileContract;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;
import belvario.carpool.ride.share.util.StringUtils;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class RegistrationPresenter extends BasePresenter implements RegistrationContract {
    private final ProfileEditor registrationInteractor;
    /**
     * view, analytics and registrationFlow are package-private because ProfileErrorHandler and
     * SaveTripErrorHandler read them from the same package.
     */
    final ProfileContract.ProfileView view;
    final AnalyticsTracker analytics;
    private final ProfileInteractor profileInteractor;
    private final ProfileFactory analyticsFactory;
    private final Router navigator;
    private final ValidationMapper profileMapper;
    private final ProfileModelMapper profileNameFormatter;
    private final ProfileLoader tripInteractor;
    /**
     * Guards loadProfile against overlapping loads; only loadProfile reads or writes it.
     */
    private boolean isSubmitting;
    final LoginFactory registrationFlow;

    public RegistrationPresenter(ProfileContract.ProfileView view, ProfileInteractor profileInteractor, ProfileEditor registrationInteractor,
                                 Router navigator, ExceptionHandler errorHandler,
                                 AnalyticsTracker analytics,
                                 ProfileFactory analyticsFactory, ValidationMapper profileMapper,
                                 ProfileModelMapper profileNameFormatter, ProfileLoader tripInteractor, LoginFactory registrationFlow) {
        super(errorHandler);
        this.view = view;
        this.profileInteractor = profileInteractor;
        this.registrationInteractor = registrationInteractor;
        this.navigator = navigator;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.profileMapper = profileMapper;
        this.profileNameFormatter = profileNameFormatter;
        this.tripInteractor = tripInteractor;
        this.registrationFlow = registrationFlow;
    }

    /**
     * Validation stage of a submission: the stored draft is read and validated, the mapped result
     * is shown, and a Boolean then decides whether to save. onSuccess is passed through to
     * submitTrip and runs only after a successful save.
     */
    private void submitProfile(final long profileId, final Action0 onSuccess) {
        Single<NewProfileData> newProfileDraft = registrationInteractor.getStoredDraftAsync();

        addSubscription(newProfileDraft
                .flatMap(new Func1<NewProfileData, Single<ProfileValidationResult>>() {
                    @Override
                    public Single<ProfileValidationResult> call(NewProfileData draft) {
                        return registrationInteractor.validateDraft(draft);
                    }
                })
                .doOnSuccess(new Action1<ProfileValidationResult>() {
                    @Override
                    public void call(ProfileValidationResult result) {
                        // Runs for every validation result, so the view receives the mapped result
                        // whether or not it reports errors.
                        view.showValidationErrors(profileMapper.map(result));
                    }
                })
                .flatMap(new Func1<ProfileValidationResult, Single<Boolean>>() {
                    @Override
                    public Single<Boolean> call(ProfileValidationResult result) {
                        return registrationInteractor.validate(result);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean validated) {
                        // A false result ends the chain silently: no progress is shown, nothing is
                        // saved and onSuccess never runs.
                        if (validated) {
                            view.showProgress();
                            submitTrip(profileId, onSuccess);
                        }
                    }
                }, new ProfileErrorHandler(this, new NoOpErrorHandler())));
    }

    /**
     * Save stage: rereads the stored draft and writes it to the profile for profileId, then
     * updates the avatar, running onTripSaved when both complete.
     */
    private void submitTrip(final long profileId, Action0 onTripSaved) {
        Single<NewProfileData> draftFetch = registrationInteractor.getStoredDraftAsync();

        Completable updateAvatar = draftFetch.flatMapCompletable(new Func1<NewProfileData, Completable>() {
            @Override
            public Completable call(NewProfileData userProfile) {
                // concat subscribes to the avatar update only after the profile update completes,
                // so a failed profile update also skips the avatar update; the avatar call
                // receives the draft's phone value.
                return Completable.concat(
                        profileInteractor.updateProfile(profileId, userProfile),
                        registrationInteractor.updateAvatar(profileId, userProfile.phone()));
            }
        });

        // SaveTripErrorHandler hides progress and tracks the fail event. It wraps a
        // RegistrationErrorHandler that forwards to the presenter's handler and tracks
        // creationFailed for network and server errors.
        subscribeCompletable(updateAvatar, onTripSaved, new SaveTripErrorHandler(this, new RegistrationErrorHandler()));
    }

    /**
     * Adds a creationFailed analytics event to network and server errors on top of the forwarding
     * behaviour; other error kinds get ForwardingExceptionHandler's behaviour unchanged.
     */
    private class RegistrationErrorHandler extends ForwardingExceptionHandler {
        RegistrationErrorHandler() {
            // The no-argument form wraps the presenter's own error handler.
            super(RegistrationPresenter.this.getErrorHandler());
        }

        /**
         * Lets the background profile loads after a save wrap a NoOpErrorHandler instead of the
         * presenter's handler.
         */
        RegistrationErrorHandler(ExceptionHandler exceptionHandler) {
            super(exceptionHandler);
        }

        @Override
        public void onNetworkError(NetworkErrorException networkException) {
            // The wrapped handler runs before the analytics event is tracked.
            super.onNetworkError(networkException);
            analytics.track(analyticsFactory.creationFailed());
        }

        @Override
        public void onServerError(ServerErrorException exception) {
            super.onServerError(exception);
            analytics.track(analyticsFactory.creationFailed());
        }
    }

    /**
     * Holder for one zipped pair of stored draft and remote profile, so the next step can choose
     * between them.
     */
    private class ProfileData {
        final NewProfileData newProfileData;
        final Profile profile;

        ProfileData(NewProfileData newProfileData, Profile profile) {
            this.newProfileData = newProfileData;
            this.profile = profile;
        }
    }

    /**
     * Gate for automatic submission: submitProfile runs only when isRemoteConfigEnabled emits
     * false; when it emits true nothing further happens and onSuccess is never reached.
     */
    private void checkProfileExists(final long profileId, final Action0 onSuccess) {
        addSubscription(profileInteractor.isRemoteConfigEnabled()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean remoteConfigEnabled) {
                        if (!remoteConfigEnabled)
                            submitProfile(profileId, onSuccess);
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onPhotoSelected() {
        analytics.track(analyticsFactory.photoChosen());
    }

    @Override
    public void submitRegistration(final long profileId) {
        // The save event is tracked before validation, so it is recorded even when validation
        // fails or the save errors.
        analytics.track(analyticsFactory.save());
        submitProfile(profileId, new Action0() {
            @Override
            public void call() {
                // Reload of the profile after a successful save; creationOk is tracked only if it
                // completes, and its errors go to a RegistrationErrorHandler around a
                // NoOpErrorHandler. The steps below do not depend on its result.
                tripInteractor.loadProfile().subscribe(
                        new Action0() {
                            @Override
                            public void call() {
                                analytics.track(analyticsFactory.creationOk());
                            }
                        },
                        new ErrorAction(new RegistrationErrorHandler(new NoOpErrorHandler())));

                registrationFlow.markNewUser();
                analytics.logEvent(registrationFlow.okEvent());

                // Progress is hidden before leaving the screen because submitProfile showed it
                // once validation passed.
                view.hideProgress();
                navigator.exit();
            }
        });
    }

    @Override
    public void openPrivacyLink(String url) {
        navigator.navigateTo(Screens.chromeCustomTabsScreen(url));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Bundle is null on first creation; on recreation a draft saved by onSaveInstanceState
        // is put back in the interactor's store so later reads see it.
        if (savedInstanceState != null) {
            final NewProfileData newProfile =
                    savedInstanceState.getParcelable("save_new_profile_data");
            if (newProfile != null)
                registrationInteractor.cacheDraft(newProfile);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        final NewProfileData newProfileData = registrationInteractor.getStoredDraft();
        // Identity comparison: only the DEFAULT instance itself is skipped, so any other draft,
        // even one with equal content, is saved.
        if (newProfileData != NewProfileData.DEFAULT)
            outState.putParcelable("save_new_profile_data", newProfileData);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps a progress indicator from staying up when the screen stops during a load or save.
        view.hideProgress();
    }

    @Override
    public void loadProfile(final long profileId, String source) {
        // Further load requests are ignored until a load fails; the flag is set here and
        // cleared only when the load ends with an error.
        if (isSubmitting)
            return;
        isSubmitting = true;

        // Progress shown here is hidden when the load below completes or fails.
        view.showProgress();

        Observable<NewProfileData> newProfileDraft = registrationInteractor.getStoredDraftAsync().toObservable();
        Observable<Profile> profileGet = profileInteractor.getProfile(profileId,
                source);

        // The draft source comes from a Single, so zip produces at most one pair and then
        // completes; an error from either source ends the load through onError.
        Observable<ProfileData> profileData = Observable.zip(
                newProfileDraft, profileGet, new Func2<NewProfileData, Profile, ProfileData>() {
                    @Override
                    public ProfileData call(NewProfileData draft, Profile profile) {
                        return new ProfileData(draft, profile);
                    }
                });

        // A stored draft wins; otherwise a draft is built from the loaded profile.
        Observable<NewProfileData> profileDraft = profileData
                .flatMap(new Func1<ProfileData, Observable<NewProfileData>>() {
                    @Override
                    public Observable<NewProfileData> call(ProfileData newProfileDraft) {
                        // Compared by reference, as in onSaveInstanceState, so only the DEFAULT
                        // instance falls through to toDraft.
                        return newProfileDraft.newProfileData != NewProfileData.DEFAULT ?
                                Observable.just(newProfileDraft.newProfileData) :
                                registrationInteractor.toDraft(newProfileDraft.profile).toObservable();
                    }
                });

        addSubscription(profileDraft
                .subscribe(new Observer<NewProfileData>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorAction is invoked by hand because this subscriber is a full
                        // Observer rather than an action pair; the flag reset and hideProgress
                        // happen first.
                        isSubmitting = false;
                        view.hideProgress();
                        new ErrorAction().call(e);
                    }

                    @Override
                    public void onNext(NewProfileData profile) {
                        onProfileLoaded(profileId, profile);
                    }
                }));
    }

    private void onProfileLoaded(final long profileId, NewProfileData profile) {
        // Shows the chosen draft, then logs which fields are filled: strings count when non-null
        // and non-empty, createdAt when above Long.MIN_VALUE, gender when non-null.
        view.showProfile(profileNameFormatter.toModel(profile));
        analytics.logEvent(analyticsFactory.profileView(
            !StringUtils.isNullOrEmpty(profile.name()),
            !StringUtils.isNullOrEmpty(profile.lastName()),
            !StringUtils.isNullOrEmpty(profile.phone()),
            profile.createdAt() > Long.MIN_VALUE,
            profile.gender() != null,
            !StringUtils.isNullOrEmpty(profile.bio())));
        // Automatic submission path: unlike submitRegistration it tracks no save event, tracks
        // autoReg where that method tracks creationOk, and exits without calling hideProgress.
        checkProfileExists(profileId, new Action0() {
            @Override
            public void call() {
                tripInteractor.loadProfile().subscribe(
                        new Action0() {
                            @Override
                            public void call() {
                                analytics.track(analyticsFactory.autoReg());
                            }
                        },
                        new ErrorAction(new RegistrationErrorHandler(new NoOpErrorHandler())));

                registrationFlow.markNewUser();
                analytics.logEvent(registrationFlow.okEvent());

                navigator.exit();
            }
        });
    }
}
