package belvario.carpool.ride.share.ui.widgets.presenter;

/**
 * Decides what PhoneView shows for a phone number and its loading, verifying and calling state.
 */
public interface PhonePresenter {

    void bind(String phone, boolean phoneLoading, boolean phoneVerifying, boolean canCall, boolean hasSimCard);

    interface PhonePresenterView {

        void setVisibility(boolean show);

        void setPhoneNumber(String phone);

        void setPhoneNumberVisible(boolean show);

        void setVerifiedVisible(boolean show);

        void setCallActionVisible(boolean show);
    }
}
