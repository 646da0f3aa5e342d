/*
 * Handles the code-entry step of phone login. User actions such as resend SMS, request call,
 * submit code and cancel are forwarded to PhoneVerificationController. Methods such as onCodeSent,
 * resetTimer and setLoading update the view's progress, errors, code hint and retry timer. Between
 * onStart and onStop the presenter registers itself through authService.attachView and runs the
 * nested CodeVerificationPresenter. When onVerificationSuccess delivers a token, codeVerifier
 * completes sign-in. User actions and failures are tracked in analytics.
 */
package belvario.carpool.ride.share.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AuthSmsFactory;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.auth.PhoneVerificationController;
import belvario.carpool.ride.share.util.PhoneFormatter;

import ru.pelraro.libverify.api.VerificationApi;
import ru.pelraro.libverify.controls.VerificationController;

public class PhoneVerificationPresenter extends BasePresenter implements AuthSmsPresenter, ru.pelraro.libverify.controls.b {

    private final AuthSmsPresenter.PhoneVerificationScreen view;
    private final Router navigator;

    private final PhoneVerificationController authService;

    private final AnalyticsTracker analytics;
    private final AuthSmsFactory eventFactory;
    private final LoginFactory providerEvents;

    private final CodeVerificationPresenter codeVerifier;

    /**
     * Guards auto-submission in onPhoneEntered. It is set after the first automatic submit, and
     * nothing in this class clears it, so later inputs to the same presenter are not
     * auto-submitted.
     */
    private boolean codeRequested;

    public PhoneVerificationPresenter(AuthSmsPresenter.PhoneVerificationScreen view, Router navigator,
                                      ExceptionHandler errorHandler, AnalyticsTracker analytics,
                                      AuthSmsFactory eventFactory, PhoneVerificationController authService,
                                      CodeVerificationPresenter codeVerifier, LoginFactory providerEvents) {
        super(errorHandler);
        this.view = view;
        this.authService = authService;

        this.navigator = navigator;

        this.analytics = analytics;
        this.eventFactory = eventFactory;
        this.providerEvents = providerEvents;

        this.codeVerifier = codeVerifier;
    }

    /**
     * Builds a placeholder of asterisks for the code hint, one for each character of the code. For
     * length 4 it returns "****", and for zero or a negative length it returns an empty string.
     */
    private String mask(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; ++i) {
            builder.append("*");
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public void onCancel() {
        analytics.track(eventFactory.backAction());

        authService.cancel(VerificationApi.CancelReason.CANCELLED_BY_USER);
    }

    @Override
    public void a(VerificationApi.FailReason reason) {
        analytics.track(providerEvents.failEvent());

        view.setProgressVisible(false);
        view.showError(reason.getDescription());
    }

    @Override
    public void a(VerificationController.State state) {
        // Only the EnterPhone state is acted on, by replacing the current screen with the phone
        // entry screen. Every other state is ignored.
        if (state == VerificationController.State.EnterPhone) {
            navigator.replaceScreen(Screens.verifyPhoneScreen());
        }
    }

    @Override
    public void restorePhone() {
        // Prefixes '+' to the stored number, so a length greater than 1 means getPhone returned at
        // least one character. For example, "79001234567" becomes "+79001234567", which is
        // formatted and paired with a hint of getCodeLength asterisks. With an empty number only
        // "+" remains, so the phone and hint are skipped.
        String phone = '+' + authService.getPhone();
        if (phone.length() > 1) {
            view.setPhone(PhoneFormatter.format(phone));
            view.setCodeHint(mask(authService.getCodeLength()));
        }
        // Unlike restoreResendTimer, this starts the timer even when the remaining time is zero or
        // the phone is empty.
        view.startRetryTimer(authService.getRemainingTime());
    }

    @Override
    public void onCodeRequested() {
        analytics.track(eventFactory.fieldAction("code"));
    }

    @Override
    public void restoreResendTimer() {
        long time = authService.getRemainingTime();
        // The countdown is restarted only when time remains. A zero or negative value leaves the
        // timer untouched.
        if (time > 0) {
            view.startRetryTimer(time);
        }
    }

    @Override
    public void onRetryClicked() {
        // Only reveals the request buttons. The actual request happens in onPhoneCallClicked or
        // onSmsClicked.
        view.showRequestButtons();
    }

    @Override
    public void onPhoneCallClicked() {
        analytics.track(eventFactory.callAction());

        authService.requestCall();
        // Progress is shown right after the request. onCodeSent, resetTimer, setLoading(false) or
        // a failure callback hides it again.
        view.setProgressVisible(true);
    }

    @Override
    public void onSmsClicked() {
        analytics.track(eventFactory.resendSmsAction());

        authService.sendCode();
        view.setProgressVisible(true);
    }

    @Override
    public void onChangeNumber() {
        authService.resendSmsCode();
        view.setCode("");
    }

    @Override
    public void onCodeSent() {
        view.setProgressVisible(false);
    }

    @Override
    public void resetTimer() {
        view.setProgressVisible(false);
        // Hides progress and restarts the countdown with the controller's remaining time, even
        // when that time is zero.
        view.startRetryTimer(authService.getRemainingTime());
    }

    @Override
    public void b(VerificationApi.FailReason reason) {
        view.setProgressVisible(false);
        view.showError(reason.getDescription());
    }

    @Override
    public void setLoading(boolean isLoading) {
        view.setProgressVisible(isLoading);
    }

    @Override
    public void onPhoneEntered(String phone) {
        // This is the auto-submit path: a value that passes isValidCode is submitted only if
        // nothing was auto-submitted before. For example, two valid inputs in a row lead to one
        // submit.
        if (authService.isValidCode(phone) && !codeRequested) {
            analytics.track(eventFactory.autoOkAction());

            authService.submitCode(phone);
            codeRequested = true;
        }
    }

    @Override
    public void onCodeEntered(String code) {
        analytics.track(eventFactory.okAction());

        // The OK event is tracked even for an empty code, but an empty or null code is not
        // submitted.
        if (!TextUtils.isEmpty(code)) {
            authService.submitCode(code);
        }
    }

    @Override
    public void showHint(String code) {
        view.setCode(code);
    }

    /**
     * Does nothing, so a detected phone is not used by this presenter.
     */
    @Override
    public void onPhoneDetected(String phone) {
    }

    @Override
    public void onVerificationSuccess(String verifyToken, String number, String provider) {
        // Hands the token, number and provider to codeVerifier, which signs in and notifies the
        // shared model.
        codeVerifier.verifyCode(verifyToken, number, provider);
    }

    @Override
    public void onStart() {
        super.onStart();
        // codeVerifier starts before this presenter attaches to the controller, so the verifier is
        // already active when a controller callback such as onVerificationSuccess arrives.
        codeVerifier.onStart();
        authService.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs in the reverse order of onStart: it detaches from the controller first, so no
        // callback reaches codeVerifier after it is stopped.
        authService.attachView(null);
        codeVerifier.onStop();
    }
}
