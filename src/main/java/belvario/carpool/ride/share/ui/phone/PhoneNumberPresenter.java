/*
 * Contract between phone-number screens and their presenters: the user-action callbacks, lifecycle
 * from Lifecycle, and the View2 operations a presenter calls back on.
 */
package belvario.carpool.ride.share.ui.phone;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.NamedCount;

public interface PhoneNumberPresenter extends Lifecycle {

    /**
     * Mode passed to PhoneVerificationFragment; PhoneNumberActivity uses ADD.
     */
    enum Type {
        VERIFY, ADD
    }

    interface View2 {
        void setLoading(boolean loading);
        void setCountryName(String countryName);
        void setCountryCode(String countryCode);
        void setPhone(String phone);
        void showInvalidNumber();
        void showPhoneHint();
        void showNoCountry();
        void showInvalidCode();
        void showError(String s);
        void showLoading();
    }

    void submitPhone(String countryCode, String phone);

    void onPhoneHintCancelled();

    void onBackPressed();

    void onAddPhoneClicked();

    void onCountrySelected(NamedCount namedCount);

    void onPhoneAutoFill(String input);

    /**
     * The argument is the current field text; in the base presenter an empty value may bring up
     * the system hint picker.
     */
    void onPhoneHintRequested(String countryCode);

    void onCountryCodeEntered(String code);
}
