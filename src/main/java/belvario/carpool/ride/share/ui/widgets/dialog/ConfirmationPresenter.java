/*
 * Contract between a list-confirmation presenter and its view: the presenter receives selection,
 * confirm and decline events and drives the view's button, selection and result.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

@SuppressWarnings("WeakerAccess")
public interface ConfirmationPresenter {

    void onConfirm();

    void onDecline();

    void onSelect(int position);

    @SuppressWarnings("WeakerAccess")
    interface ConfirmationView {
        void onNegative();

        void setConfirmEnabled(boolean enabled);

        void selectItem(int position);

        void returnResult(int position);
    }
}
