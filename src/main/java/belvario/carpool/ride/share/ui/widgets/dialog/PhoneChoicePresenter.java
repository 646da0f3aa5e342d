/*
 * Keeps the dialog's phone list, records every selection with the analytics tracker and hands the
 * chosen number to the listener.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhonePickerEventFactory;

import java.util.Collections;
import java.util.List;

public class PhoneChoicePresenter implements PhoneChoiceView {
    private final AnalyticsTracker analytics;
    private final PhonePickerEventFactory factory;
    private PhoneSelectionListener listener;
    private List<String> phones;

    public PhoneChoicePresenter(PhoneSelectionListener listener, AnalyticsTracker analytics, PhonePickerEventFactory factory) {
        this.analytics = analytics;
        this.factory = factory;
        this.listener = listener;
        phones = Collections.emptyList();
    }

    @Override
    public void setPhones(List<String> phones){
        this.phones = phones;
    }

    @Override
    public void selectPhone(int which) {
        // Tracked as a one-based position (index 0 logs 1) before the range check, so out-of-range
        // taps are logged too; until setPhones runs the list is empty and nothing is forwarded.
        analytics.track(factory.choosePhoneAction(which+1));
        if(!phones.isEmpty() && which < phones.size())
            listener.onPhoneChosen(phones.get(which));
    }
}
