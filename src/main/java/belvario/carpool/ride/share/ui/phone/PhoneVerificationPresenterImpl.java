/*
 * Extends BasePhoneNumberPresenter to start and cancel phone verification through a
 * VerificationControllerWrapper and to react to the controller's callbacks. Before verification
 * starts, the CountryRepository checks the submitted country code. Only an available code with a
 * non-empty number starts verification; otherwise the view reports an invalid number. The
 * presenter registers itself as the controller's listener in onStart and clears it in onStop, so
 * controller events reach it only while it is started. Reaching the code-entry state replaces the
 * current screen, a failure restores the form and shows the error, and a success result goes to
 * the CodeVerificationPresenter.
 */
package belvario.carpool.ride.share.ui.phone;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.CountryRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhoneVerificationFactory;
import belvario.carpool.ride.share.services.remoteconfig.PhoneVerificationConfigProvider;
import belvario.carpool.ride.share.services.verification.VerificationControllerWrapper;
import belvario.carpool.ride.share.ui.auth.CodeVerificationPresenter;
import belvario.carpool.ride.share.ui.auth.HintPicker;
import belvario.carpool.ride.share.ui.auth.QueryRelay;

import ru.pelraro.libverify.api.VerificationApi;
import ru.pelraro.libverify.controls.VerificationController;

public class PhoneVerificationPresenterImpl extends BasePhoneNumberPresenter implements ru.pelraro.libverify.controls.b {

    final PhoneNumberPresenter.View2 view;
    private final VerificationControllerWrapper verificationController;
    private final CountryRepository countryRepository;
    private final LoginFactory loginFactory;
    private final Router navigator;
    private final AnalyticsTracker analytics;
    private final CodeVerificationPresenter codeVerificationPresenter;

    public PhoneVerificationPresenterImpl(PhoneNumberPresenter.View2 view,
                                          CountryRepository countryRepository,
                                          VerificationControllerWrapper verificationController,
                                          LoginFactory loginFactory,
                                          Router navigator,
                                          ExceptionHandler exceptionHandler,
                                          AnalyticsTracker analytics,
                                          CodeVerificationPresenter codeVerificationPresenter,
                                          PhoneVerificationFactory phoneVerificationFactory,
                                          HintPicker hintPicker,
                                          QueryRelay queryRelay,
                                          PhoneVerificationConfigProvider phoneVerificationConfigProvider) {
        super(view, countryRepository, navigator, analytics, phoneVerificationFactory, exceptionHandler, hintPicker, queryRelay, phoneVerificationConfigProvider);
        this.view = view;
        this.verificationController = verificationController;
        this.countryRepository = countryRepository;
        this.loginFactory = loginFactory;
        this.navigator = navigator;
        this.analytics = analytics;
        this.codeVerificationPresenter = codeVerificationPresenter;
    }

    /**
     * The controller receives one string, the code and number joined as given; for example, '+44'
     * and '2079460000' become '+442079460000'.
     */
    final void startVerification(String phone) {
        verificationController.onStart(phone);
    }

    @Override
    public void submitPhone(String countryCode, String phone) {
        // The base class handling runs first, before the asynchronous availability check.
        super.submitPhone(countryCode, phone);
        subscribeSingle(countryRepository.isCodeAvailable(countryCode), new ObservablePresenter<Boolean>() {
            @Override
            public void onNext(Boolean isAvailable) {
                // An unavailable code and an empty number both lead to the invalid-number message,
                // and so does a failed check through onErrorHook.
                if (isAvailable && !phone.isEmpty()) {
                    startVerification(countryCode + phone);
                } else {
                    view.showInvalidNumber();
                }
            }

            @Override
            protected void onErrorHook() {
                view.showInvalidNumber();
            }
        });
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void b(VerificationApi.FailReason reason) {

    }

    @Override
    public void a(VerificationApi.FailReason reason) {
        // Turns loading off before showing the error, so the form is visible again, and then logs
        // the login failure event.
        view.setLoading(false);
        view.showError(reason.getDescription());
        analytics.logEvent(loginFactory.failEvent());
    }

    @Override
    public void setLoading(boolean isLoading) {
        view.setLoading(isLoading);
    }

    @Override
    public void a(VerificationController.State state) {
        // Only the code-entry state causes navigation; every other state is ignored.
        if (state == VerificationController.State.EnterSmsCode) {
            navigator.replaceScreen(Screens.verifyCodeScreen());
        }
    }

    @Override
    public void onPhoneDetected(String s) {

    }

    @Override
    public void onVerificationSuccess(String phone, String code, String hash) {
        codeVerificationPresenter.verifyCode(phone, code, hash);
    }

    @Override
    public void onStart() {
        super.onStart();
        codeVerificationPresenter.onStart();
        verificationController.setListener(this);
    }

    @Override
    public void resetTimer() {

    }

    @Override
    public void onPhoneHintCancelled() {
        // Reached when the fragment's error dialog is dismissed: the controller is finished and
        // then cancelled with the user-cancelled reason.
        verificationController.finish();
        verificationController.cancel(VerificationApi.CancelReason.CANCELLED_BY_USER);
    }

    @Override
    public void onStop() {
        super.onStop();
        verificationController.setListener(null);
    }

    @Override
    public void showHint(String hint) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base back handling runs first, and then the verification is cancelled with the
        // user-cancelled reason.
        verificationController.cancel(VerificationApi.CancelReason.CANCELLED_BY_USER);
    }

}
