/*
 * Contract for the contact dialog: the presenter takes the available contact channels and a tapped
 * row position, and the view launches the chosen channel or closes.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import belvario.carpool.ride.share.domain.TripRecord;

@SuppressWarnings("unused")
public interface ContactDialogPresenter {

    void onItemSelected(int position);

    void setContactInfo(String phone, String sms, String email, TripRecord trip);

    interface ContactDialogView {

        void callPhone(String phone);

        void sendSms(String sms);

        void openEmail(String email);

        void onTripSent();

        void exit();
    }
}
