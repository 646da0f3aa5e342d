/*
 * Contract between the payment fragment and its presenter. PaymentView holds the display commands
 * the presenter issues. The outer methods are the events the fragment reports: button clicks,
 * switch changes, discount choices and dialog results. Through Lifecycle, the fragment also calls
 * onCreate, onStart and onStop on it.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import belvario.carpool.ride.share.base.Lifecycle;

import java.util.List;

public interface CreateTripPaymentPresenter extends Lifecycle {
    /**
     * Each method changes only what is on screen; the fragment implements it and the presenter
     * keeps the state.
     */
    interface PaymentView {

        void showLoading();

        void hideLoading();

        void finishFlow();

        void showOnState();

        void hideDiscount();

        void showDiscountMotivation();

        void showDiscountThanks();

        void setDiscounts(List<String> discounts);

        void setSwitchChecked(boolean checked);

        void setContinueVisible(boolean visible);

        void showNeedApproveDialog(String serverError);

        void showOffText(String text);

        void setSwitchText(int resId);

        void selectDiscount(int position);
    }

    void continueTrip();

    void onPaymentVerified();

    void onSkipPayment();

    void onNeedApproveResult();

    void onEnableOnlinePayment();

    void onOnlineChecked();

    void onOnlineUnchecked();

    void onAgreementClicked();

    /**
     * The position must be a valid index into the discount list the presenter last displayed.
     */
    void onDiscountSelected(int position);
}
