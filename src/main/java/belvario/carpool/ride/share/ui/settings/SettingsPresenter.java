/*
 * Handles the settings screen's user actions. Most handlers record an analytics event and then
 * either navigate through the Router or update the Callbacks view. openWebLink,
 * toggleNotifications and deleteAccount subscribe to interactor streams instead. They register
 * those subscriptions with BasePresenter through addSubscription or subscribeCompletable, and the
 * results arrive later in callbacks that update the view or navigate.
 */
package belvario.carpool.ride.share.ui.settings;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.nonfatal.UserSendLogsException;
import belvario.carpool.ride.share.interactor.TripEditInteractor;
import belvario.carpool.ride.share.interactor.SupportLinks;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.SettingsEvents;
import belvario.carpool.ride.share.services.auth.GoogleCredentialsProvider;
import belvario.carpool.ride.share.services.logging.Logger;

import ru.pelraro.libverify.controls.VerificationController;
import rx.functions.Action0;

public class SettingsPresenter extends BasePresenter implements SettingsView {
    private final AnalyticsTracker analytics;
    final Router navigator;
    final Callbacks view;
    private final TripEditInteractor interactor;
    private final VerificationController verificationController;
    private final SettingsEvents analyticsEvents;
    private final GoogleCredentialsProvider authService;
    private final Logger errorReporter;

    public SettingsPresenter(Callbacks view, ExceptionHandler exceptionHandler, Router router, AnalyticsTracker analytics, VerificationController verificationController, TripEditInteractor interactor, SettingsEvents analyticsEvents, GoogleCredentialsProvider authService, Logger errorReporter) {
        super(exceptionHandler);
        this.navigator = router;
        this.view = view;
        this.analytics = analytics;
        this.verificationController = verificationController;
        this.interactor = interactor;
        this.analyticsEvents = analyticsEvents;
        this.authService = authService;
        this.errorReporter = errorReporter;
    }

    /**
     * Tracks the edit-profile click and then opens the edit-profile screen.
     */
    @Override
    public void openTermsOfService() {
        this.analytics.track(this.analyticsEvents.clickEditProfile());
        this.navigator.navigateTo(Screens.editProfileScreen());
    }

    /**
     * Tracks the write-to-dev click, then subscribes to the interactor's getEditSteps stream. Each
     * emitted item opens the feedback web view.
     */
    @Override
    public void openWebLink() {
        this.analytics.track(this.analyticsEvents.clickWriteToDev());
        // The raw Observer cast means onNext receives plain Objects. Any emission that is not a
        // SupportLink throws ClassCastException in the cast below.
        addSubscription(this.interactor.getEditSteps().subscribe((rx.Observer) new ObservablePresenter() {
            @Override
            public void onNext(Object object) {
                openLink((SupportLinks.SupportLink) object);
            }

            public void openLink(SupportLinks.SupportLink link) {
                // The link's URL goes first and its redirect URL second, matching the arguments of
                // feedbackWebViewScreen.
                SettingsPresenter.this.navigator.navigateTo(Screens.feedbackWebViewScreen(link.getUrl(), link.getRedirectUrl()));
            }
        }));
    }

    @Override
    public void openHelpCenter() {
        // Tracks the route-subscriptions click, then opens the trip subscriptions screen.
        this.analytics.track(this.analyticsEvents.clickRouteSubscr());
        this.navigator.navigateTo(Screens.tripSubscriptionsScreen());
    }

    @Override
    public void openFaq() {
        this.analytics.track(this.analyticsEvents.clickAbout());
        this.navigator.navigateTo(Screens.aboutScreen());
    }

    @Override
    public void onCancelTapped() {
        // The dialog is dismissed before the sign-out click is tracked.
        this.view.dismissDialog();
        this.analytics.track(this.analyticsEvents.clickSignOut());
    }

    @Override
    public void toggleNotifications() {
        // Mirrors every Boolean from isReady into three paired view toggles. true shows the
        // checked box, the enabled state and the extra options, and false reverses all three.
        addSubscription(this.interactor.isReady().subscribe((rx.Observer) new ObservablePresenter() {
            @Override
            public void onNext(Object object) {
                handleNotificationsState((Boolean) object);
            }

            public void handleNotificationsState(Boolean notificationsEnabled) {
                // A null emission would throw here when booleanValue() unboxes it.
                if (notificationsEnabled.booleanValue()) {
                    SettingsPresenter.this.view.showNotificationsChecked();
                    SettingsPresenter.this.view.showEnabledState();
                    SettingsPresenter.this.view.showExtraOptions();
                    return;
                }
                SettingsPresenter.this.view.showNotificationsUnchecked();
                SettingsPresenter.this.view.hideEnabledState();
                SettingsPresenter.this.view.hideExtraOptions();
            }
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the base onStart, so the loading state appears on every start.
        this.view.showLoading();
    }

    @Override
    public void openAbout() {
        this.navigator.navigateTo(Screens.developerSettingsScreen());
    }

    @Override
    public void deleteAccount() {
        // Progress is shown before the work starts, and both the success and error callbacks hide
        // it again.
        this.view.showDeleteProgress();
        // andThen starts signOut only after resetEditSession completes. If either step fails, only
        // the error hook runs, so none of the success steps below are applied.
        subscribeCompletable(this.interactor.resetEditSession().andThen(this.authService.signOut()), new Action0() {
            @Override
            public void call() {
                SettingsPresenter.this.analytics.setEmail("");
                // On success the analytics email and the initial profile check are reset before
                // the view switches to its logged-out state.
                SettingsPresenter.this.verificationController.resetInitialProfileCheck();
                SettingsPresenter.this.view.hideDeleteProgress();
                SettingsPresenter.this.view.hideEnabledState();
                SettingsPresenter.this.view.showNotificationsUnchecked();
                SettingsPresenter.this.view.resetLoggedOutState();
            }
        }, new ErrorAction() {
            @Override
            protected void onErrorHook() {
                SettingsPresenter.this.view.hideDeleteProgress();
            }
        });
    }

    @Override
    public void sendLogs() {
        // The exception is recorded with the logger, not thrown, and the confirmation is shown
        // immediately without waiting for any result.
        this.errorReporter.logException(new UserSendLogsException());
        this.view.showLogsSent();
    }

    @Override
    public void openLicenses() {
        // Here navigation happens before the promo-codes click is tracked, the reverse of the
        // other handlers.
        this.navigator.navigateTo(Screens.myPromoCodesScreen());
        this.analytics.track(this.analyticsEvents.clickPromocodes());
    }

    @Override
    public void onCloseRequested() {
        // Same behavior as onBackPressed: track the back action, then exit through the router.
        this.analytics.track(this.analyticsEvents.backAction());
        this.navigator.exit();
    }

    @Override
    public void onBackPressed() {
        this.analytics.track(this.analyticsEvents.backAction());
        this.navigator.exit();
    }
}
