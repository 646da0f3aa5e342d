package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.Lifecycle;

/**
 * Presenter contract that adds progress control. The lifecycle calls come from Lifecycle2.
 */
public interface CreateTripContract extends Lifecycle {

    void showProgress();

    void hideProgress();

    /**
     * One click handler per step, plus back and next navigation and their enabled state.
     */
    interface CreateTripContractView {
        void onBackClicked();

        void onNextClicked();

        void onPointsClicked();
        void onPaymentClicked();
        void onDetailsClicked();
        void onDescriptionClicked();
        void onConfirmClicked();
        void onCarsClicked();

        void setNextEnabled(boolean enabled);
        void setBackEnabled(boolean enabled);
    }
}
