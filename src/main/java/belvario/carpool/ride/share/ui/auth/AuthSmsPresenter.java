package belvario.carpool.ride.share.ui.auth;

import belvario.carpool.ride.share.base.Lifecycle;

/**
 * Presenter for the SMS sign-in fragment; it drives the UI through PhoneVerificationScreen.
 */
public interface AuthSmsPresenter extends Lifecycle {
    void onLoginStarted();
    void onVkClicked();

    void onFacebookClicked();

    void onOkClicked();

    void onGoogleClicked();

    void onMailruClicked();

    void onSmsClicked();
    void onBackClicked();

    void onPhoneEntered(String phone);

    void onCodeEntered(String code);

    /**
     * Calls the presenter makes to update the phone verification UI.
     */
    interface PhoneVerificationScreen {
        void showProgress();

        void showPhoneError(String error);

        void showResendTimer(long ms);

        void showProgressState(boolean visible);

        void showError(String e);

        void showCodeError(String i);

        void setPhone(String phone);
    }
}
