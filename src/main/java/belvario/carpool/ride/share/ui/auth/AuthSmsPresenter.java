/*
 * Contract for phone verification. The fragment reports phone and code entry, retry, call and SMS
 * choices, cancel and number change, and the presenter answers through PhoneVerificationScreen.
 */
package belvario.carpool.ride.share.ui.auth;

import belvario.carpool.ride.share.base.Lifecycle;

public interface AuthSmsPresenter extends Lifecycle {
    void onCancel();
    void restorePhone();

    void onCodeRequested();

    void restoreResendTimer();

    void onRetryClicked();

    void onPhoneCallClicked();

    void onSmsClicked();
    void onChangeNumber();

    void onPhoneEntered(String phone);

    void onCodeEntered(String code);

    /**
     * Screen side of the contract; the presenter updates the fragment only through these calls.
     */
    interface PhoneVerificationScreen {
        void showRequestButtons();

        void setCode(String error);

        void startRetryTimer(long ms);

        void setProgressVisible(boolean visible);

        void showError(String e);

        void setCodeHint(String i);

        void setPhone(String phone);
    }
}
