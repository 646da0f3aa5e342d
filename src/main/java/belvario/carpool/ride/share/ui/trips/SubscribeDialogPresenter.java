/*
 * Contract between the email subscribe dialog and its presenter: user events go in, and display or
 * result calls come back.
 */
package belvario.carpool.ride.share.ui.trips;

public interface SubscribeDialogPresenter {

    interface SubscribeDialogView {

        void showEmailError(String errorMessage);

        void setEmailText(String email);

        void returnEmail(String email);

        void setMessage(String message);
    }

    void onSubmit(String email);

    void loadEmail(String email);

    void onCancel();

    void onDismiss();
}
