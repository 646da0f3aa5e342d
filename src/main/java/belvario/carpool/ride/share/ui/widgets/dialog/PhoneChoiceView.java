/*
 * Contract between the phone choice dialog and its presenter: selection by index, the phone list
 * and a callback for the chosen number.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import java.util.List;

public interface PhoneChoiceView {
    void selectPhone(int index);
    void setPhones(List<String> phones);

    interface PhoneSelectionListener{
        void onPhoneChosen(String phone);
    }
}
