package belvario.carpool.ride.share.ui.widgets.presenter;

/**
 * Decides what EmailView shows for an e-mail address and its loading and verifying state.
 */
public interface EmailPresenter {

    void bind(String email, boolean emailLoading, boolean emailVerifying);

    interface EmailPresenterView {

        void setVisibility(boolean show);

        void setEmail(String email);

        void setEmailVisible(boolean show);

        void setEmailActionVisible(boolean show);

        void setVerifiedVisible(boolean show);

        void setVerifyActionVisible(boolean show);
    }
}
