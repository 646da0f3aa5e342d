/*
 * Drives the sign-in screen by turning authentication results into screen changes and analytics
 * events. In onStart it subscribes to the chooser model stream, and each contact it emits goes to
 * registration or to a signed-in code dialog. showAuthResult signs in with social data, and
 * AuthResultSubscriber routes the result by the contact's blocked and verified flags. showChooser
 * checks the current user; on a first AuthException it asks whether social login is enabled, then
 * replaces the screen with the chooser or with phone verification. The flags authStarted and
 * registrationStarted stop those routes from running twice and are carried across recreation
 * through the saved-instance Bundle.
 */
package belvario.carpool.ride.share.ui.auth;

import android.os.Bundle;
import android.util.Log;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.domain.SocialAuthScreenType;
import belvario.carpool.ride.share.exceptions.AuthException;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.auth.LoginUseCase;
import belvario.carpool.ride.share.interactor.auth.SocialDataGateway;
import belvario.carpool.ride.share.interactor.user.ProfileLoader;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AuthSmsFactory;
import belvario.carpool.ride.share.services.analytics.factories.AuthSocialEvents;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.auth.PhoneVerificationController;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;
import belvario.carpool.ride.share.ui.auth.model.AuthEventSubject;

import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Actions;

public class AuthPresenter extends BasePresenter implements AuthenticatorContract {
    /**
     * Set after an AuthException from getCurrentUser has started checkAccountAndRoute, so later
     * errors in showChooser do not route again; it is saved and restored with the instance state.
     */
    private boolean authStarted = false;
    /**
     * Set once showChooser has sent a verified user to registration; any later verified emission
     * then exits instead of opening registration a second time.
     */
    private boolean registrationStarted = false;

    final AuthenticatorScreen view;
    private final LoginUseCase authInteractor;
    private final Router router;
    private final ProfileLoader pushInteractor;
    final AnalyticsTracker analytics;
    final LoginFactory authEvents;
    final AuthSmsFactory signUpEvents;
    private final AuthSocialEvents loginEvents;
    private final PhoneVerificationController authService;
    private final AuthEventSubject chooserModel;
    private final QueryRelay queryRelay;


    public AuthPresenter(AuthenticatorScreen view, LoginUseCase authInteractor,
                         Router router, ExceptionHandler exceptionHandler,
                         ProfileLoader pushInteractor, AnalyticsTracker analytics,
                         LoginFactory authEvents,
                         AuthSmsFactory signUpEvents, AuthSocialEvents loginEvents,
                         PhoneVerificationController authService, AuthEventSubject chooserModel,
                         QueryRelay queryRelay) {
        super(exceptionHandler);
        this.view = view;
        this.authInteractor = authInteractor;
        this.router = router;
        this.pushInteractor = pushInteractor;
        this.analytics = analytics;
        this.authEvents = authEvents;
        this.signUpEvents = signUpEvents;
        this.loginEvents = loginEvents;
        this.authService = authService;
        this.chooserModel = chooserModel;
        this.queryRelay = queryRelay;
    }

    /**
     * Calls resetOnboarding and ignores its success value; a failure is only logged, so it never
     * reaches the view or the exception handler. Both auth-result handlers call this before
     * routing.
     */
    final void subscribeToPush() {
        addSubscription(authInteractor.resetOnboarding()
                .subscribe(Actions.empty(),
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onPushError(throwable);
                            }

                            public void onPushError(Throwable throwable) {
                                Log.e("AuthenticatorPresenter",
                                        "Could not subscribe to push notifications. ", throwable);
                            }
                        }));
    }

    /**
     * Loads the profile and discards both the value and any error; NoOpErrorHandler inside
     * ErrorAction swallows failures so they never reach the view.
     */
    final void awaitPushRegistration() {
        pushInteractor.loadProfile().subscribe(Actions.empty(), new ErrorAction(new NoOpErrorHandler()));
    }

    /**
     * Chooses the entry screen after an AuthException: true goes on to routeSocialScreen, and
     * false replaces the current screen with phone verification.
     */
    private void checkAccountAndRoute(AuthChooserViewType authScreen) {
        addSubscription(authInteractor.isSocialLoginEnabled()
                .subscribe(new SingleSubscriber<Boolean>() {
                    public void handleSocialEnabled(Boolean socialEnabled) {
                        if(socialEnabled) {
                            routeSocialScreen(authScreen);
                        } else {
                            router.replaceScreen(Screens.verifyPhoneScreen());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        handleSocialEnabled(aBoolean);
                    }
                }));
    }

    /**
     * Converts the numeric id to text for the dialog, so id 42 becomes "42", and passes the first
     * name and email along with it.
     */
    private void showSignedInScreen(ContactDetails contact) {
        view.showCodeDialog(String.valueOf(contact.id()), contact.firstName(),
                contact.email());
    }



    /**
     * Gets the social chooser layout type and replaces the current screen with the chooser, also
     * passing the chooser type received from showChooser.
     */
    private void routeSocialScreen(AuthChooserViewType authScreen) {
        addSubscription(
                authInteractor.getSocialAuthScreen()
                        .subscribe(new SingleSubscriber<SocialAuthScreenType>() {
                            public void handleSocialScreen(SocialAuthScreenType screen) {
                                router.replaceScreen(Screens.authChooserScreen(screen, authScreen));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed lookup still opens the chooser, using the HORIZONTAL
                                // layout, so the user is not left on this screen.
                                router.replaceScreen(Screens.authChooserScreen(SocialAuthScreenType.HORIZONTAL,
                                        authScreen));

                            }

                            @Override
                            public void onSuccess(SocialAuthScreenType screen) {
                                handleSocialScreen(screen);
                            }
                        })
        );
    }


    /**
     * Uses replaceScreen rather than navigateTo, so the current screen is swapped out instead of
     * pushed beneath registration.
     */
    final void navigateToRegistration(long contactId, String phone) {
        router.replaceScreen(Screens.registrationScreen(contactId, phone));
    }

    @Override
    public void onChangeNumber() {
        // Cancels the verification in progress and marks the reason as cancelled by the user.
        authService.cancel(ru.pelraro.libverify.api.VerificationApi.CancelReason.CANCELLED_BY_USER);
    }

    @Override
    public void showAuthResult(final SocialDataGateway entity) {

        // Progress is shown before sign-in starts; AuthResultSubscriber hides it again on both
        // success and error.
        view.setProgress(true);
        // The social login success event is tracked here, before the sign-in result arrives.
        analytics.track(loginEvents.loginOk());

        addSubscription(authInteractor.signIn(entity)
                .subscribe((rx.Observer<Object>) new AuthResultSubscriber()));
    }


    @Override
    public void showChooser(final AuthChooserViewType authScreen) {
        // A verified user not yet sent to registration goes there once; every other user,
        // including a verified one on a repeat emission, makes the router exit.
        addSubscription(authInteractor.getCurrentUser()
                .subscribe(new Action1<ContactDetails>() {
                    @Override
                    public void call(ContactDetails contact) {
                        handleCurrentUser(contact);
                    }

                    public void handleCurrentUser(ContactDetails contact) {
                        if (contact.verified() && !registrationStarted) {
                            registrationStarted = true;
                            navigateToRegistration(contact.id(), contact.lastName());
                        } else {
                            router.exit();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleCurrentUserError(throwable);
                    }

                    public void handleCurrentUserError(Throwable throwable) {
                        // Only an AuthException starts routing, and only the first time; any other
                        // error type, or a repeat, does nothing.
                        if(throwable instanceof AuthException && !authStarted) {
                            checkAccountAndRoute(authScreen);
                            authStarted = true;
                        }
                    }
                }));
    }


    /**
     * Records a social login failure and a generic failure, clears the new-user mark, then shows
     * the given code to the user as an error.
     */
    @Override public void showPhone(String code) {
        analytics.track(loginEvents.loginFailed());
        authEvents.clearNewUser();
        analytics.track(authEvents.failEvent());
        view.showError(code);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is null on first creation, so both flags keep their false defaults; after
        // recreation they are restored so finished routes are not repeated.
        if(savedInstanceState != null) {
            authStarted = savedInstanceState.getBoolean("save_authorization_started");
            registrationStarted = savedInstanceState.getBoolean("save_registration_started");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or the flags reset to false after
        // recreation.
        outState.putBoolean("save_authorization_started", authStarted);
        outState.putBoolean("save_registration_started", registrationStarted);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each contact from the chooser model is routed. A verified contact is marked as a new
        // user and sent to registration. An unverified one triggers the profile load, opens the
        // code dialog, is marked as an existing user and logs the OK event. Both branches then
        // track loginOkEvent and call showCodeSent.
        addSubscription(chooserModel.asObservable()
                .subscribe((rx.Observer<Object>) new ObservablePresenter() {
                    @Override
                    protected void onErrorHook() {
                        // On a stream error, failure events are tracked, a code error is shown and
                        // the phone field is cleared by passing null.
                        analytics.track(signUpEvents.loginFailedEvent());
                        analytics.track(authEvents.failEvent());
                        view.showCodeError();
                        view.setPhone(null);

                    }

                    @Override
                    public void onNext(Object o) {
                        handleAuthResult((ContactDetails) o);
                    }

                    public void handleAuthResult(ContactDetails contact) {
                        subscribeToPush();
                        if (contact.verified()) {
                            authEvents.markNewUser();
                            navigateToRegistration(contact.id(), contact.lastName());
                        } else {
                            awaitPushRegistration();
                            showSignedInScreen(contact);
                            authEvents.markExistingUser();
                            analytics.logEvent(authEvents.okEvent());
                        }
                        analytics.track(signUpEvents.loginOkEvent());
                        view.showCodeSent();
                    }
                }));
    }

    /**
     * Handles the social sign-in result. A blocked and verified contact goes to registration. A
     * blocked but unverified contact gets the code dialog and then the router exits. A contact
     * that is not blocked has its new-user mark cleared and is pushed onto phone verification.
     */
    private class AuthResultSubscriber extends ObservablePresenter {
        @Override
        protected void onErrorHook() {
            // Progress is hidden on the error path as well, so the spinner set in showAuthResult
            // never stays on screen.
            view.setProgress(false);
            authEvents.clearNewUser();
            analytics.track(authEvents.failEvent());
        }

        @Override
        public void onNext(Object o) {
            handleAuthResult((ContactDetails) o);
        }

        public void handleAuthResult(ContactDetails contact) {
            view.setProgress(false);
            // The result event records both flags before any routing, so it is tracked whichever
            // branch follows.
            analytics.track(loginEvents.result(contact.verified(), contact.blocked()));
            subscribeToPush();
            if (contact.blocked()) {
                if (contact.verified()) {
                    authEvents.markNewUser();
                    navigateToRegistration(contact.id(), contact.lastName());
                } else {
                    awaitPushRegistration();
                    showSignedInScreen(contact);
                    authEvents.markExistingUser();
                    analytics.logEvent(authEvents.okEvent());
                    router.exit();
                }
            } else {
                authEvents.clearNewUser();
                // navigateTo pushes phone verification on top of this screen, while the other
                // routes in this class replace or exit it.
                router.navigateTo(Screens.verifyPhoneScreen());
            }
        }
    }

}
