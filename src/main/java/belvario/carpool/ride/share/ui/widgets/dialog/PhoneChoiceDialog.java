/*
 * Lists phone numbers in a dialog without buttons and dials the one the user picks. newInstance
 * builds the fragment through PhoneChoiceDialogBuilder, which shows formatted numbers but stores
 * the unformatted list and the analytics event factory in the arguments. In onCreate, the host
 * activity's dependency component injects a PhoneChoiceView presenter, which then receives that
 * list. A selected position reaches the presenter through returnResult, and the presenter calls
 * back onPhoneChosen with the matching number.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.os.Bundle;

import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.dialog.component.DialogPresenterComponent;
import belvario.carpool.ride.share.dialog.component.DialogPresenterComponentProvider;
import belvario.carpool.ride.share.services.analytics.factories.PhonePickerEventFactory;
import belvario.carpool.ride.share.util.PhoneFormatter;
import belvario.carpool.ride.share.util.ShareIntents;

import java.util.ArrayList;
import java.util.List;

public class PhoneChoiceDialog extends ReasonDialog implements PhoneChoiceView.PhoneSelectionListener {

    private static class PhoneChoiceDialogBuilder extends DialogProvider.ListBuilder{
        private final PhonePickerEventFactory factory;
        private final List<String> phones;

        private PhoneChoiceDialogBuilder(PhonePickerEventFactory factory, List<String> phones) {
            this.factory = factory;
            this.phones = phones;
        }

        @Override
        protected android.support.v4.app.DialogFragment createFragment() {
            return new PhoneChoiceDialog();
        }

        @Override
        public DialogProvider.ListBuilder setItems(List<String> items) {
            // Only the displayed labels are formatted; the phones field keeps the numbers as
            // given, and those are what reach the presenter and get dialed, so positions in both
            // lists must stay aligned.
            List<String> phones = new ArrayList<>();
            for(String phone : items){
                phones.add(PhoneFormatter.format(phone));
            }
            return super.setItems(phones);
        }

        @Override
        protected Bundle buildArguments() {
            // Forced here so every phone list is simple and has no buttons, whatever the builder
            // was set to before.
            setAppearance(DialogProvider.ListAppearance.SIMPLE);
            setHasButtons(false);
            Bundle arguments = super.buildArguments();
            arguments.putParcelable(EVENT_FACTORY_EXTRA, factory);
            // putStringArrayList needs an ArrayList, so any List passed in is copied.
            arguments.putStringArrayList(PHONES_EXTRA, new ArrayList<>(phones));
            return arguments;
        }
    }

    private static final String EVENT_FACTORY_EXTRA = "event_factory_extra";
    private static final String PHONES_EXTRA = "phones_extra";
    PhoneChoiceView presenter;

    public static android.support.v4.app.DialogFragment newInstance(List<String> phones, PhonePickerEventFactory factory) {
        DialogProvider.ListBuilder builder = new PhoneChoiceDialogBuilder(factory, phones);
        builder.setItems(phones);
        return builder.create();
    }

    private PhonePickerEventFactory getEventFactory() {
        return getArguments().getParcelable(EVENT_FACTORY_EXTRA);
    }

    @Override
    public void returnResult(int resultCode) {
        presenter.selectPhone(resultCode);
    }

    @Override
    public void onPhoneChosen(final String phone) {
        ShareIntents.dial(getContext(), phone);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity must implement Provider, and its get() result must be a
        // DialogPresenterComponentProvider; otherwise the casts throw ClassCastException. The
        // analytics factory comes from the arguments, so they must already be set.
        DialogPresenterComponent component = ((DialogPresenterComponentProvider) ((Provider) getActivity()).get())
                .dialogPresenterComponentBuilder()
                .setAlertDialog(this)
                .setAnalyticsFactory(getEventFactory())
                .build();
        super.onCreate(savedInstanceState);

        ArrayList<String> phones = getArguments().getStringArrayList(PHONES_EXTRA);
        // presenter stays null until inject runs, so setPhones must come after it.
        component.inject(this);
        presenter.setPhones(phones);
    }
}
