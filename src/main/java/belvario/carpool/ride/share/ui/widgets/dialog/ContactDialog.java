/*
 * Offers a list of contact channels (call, text, email, ask a question about a trip) and launches
 * the chosen one. The builder decides which rows exist and stores the matching values in the
 * arguments; onCreate reads them back and hands them to an injected contact presenter, which maps
 * row positions to the same channels. A row tap reaches returnResult through the base dialog's
 * presenter, and the contact presenter then calls one of the view methods here, each of which
 * dismisses the dialog.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.dialog.component.DialogComponent;
import belvario.carpool.ride.share.dialog.component.DialogComponentProvider;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.util.ShareIntents;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A ReasonDialog without buttons, so a row tap confirms at once. The chosen row is handed to
 * contactPresenter instead of being forwarded as a result.
 */
public class ContactDialog extends ReasonDialog implements ContactDialogPresenter.ContactDialogView {

    /**
     * Package-private with no setter here; it is filled by component.inject in onCreate or through
     * ContactDialogBinder.
     */
    ContactDialogPresenter contactPresenter;

    private String phone;
    private String sms;
    private String email;
    private TripRecord trip;

    @Override
    public void callPhone(String phone) {
        ShareIntents.dial(getContext(), phone);
        dismissAllowingStateLoss();
    }

    @Override
    public void sendSms(String sms) {
        ShareIntents.sendSms(getContext(), sms);
        dismissAllowingStateLoss();
    }

    @Override
    public void openEmail(String email) {
        ShareIntents.sendEmail(getContext(), email);
        dismissAllowingStateLoss();
    }

    @Override
    public void returnResult(int position) {
        // Replaces the base result forwarding. Only contactPresenter handles the row, and no result
        // reaches the caller.
        contactPresenter.onItemSelected(position);
    }

    @Override
    public void onTripSent() {
        dismissAllowingStateLoss();
    }

    @Override
    public void exit() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component comes from the parent fragment when there is one, otherwise from the
        // activity; whichever it is must implement Provider and return a DialogComponentProvider,
        // or the casts throw.
        DialogComponentProvider provider = (DialogComponentProvider) ((Provider) (getParentFragment() != null
                ? getParentFragment() : getActivity())).get();
        DialogComponent component = provider.dialogComponentBuilder()
                .setDialog(this)
                .build();
        super.onCreate(savedInstanceState);
        readArguments();
        component.inject(this);
        // Arguments are read and contactPresenter injected first, because this call needs both. It may
        // dismiss the dialog right away when no contact is set.
        contactPresenter.setContactInfo(phone, sms, email, trip);

    }

    private void readArguments() {
        Bundle args = getArguments();
        // Each value is read only when its key is present, so channels the builder left out stay
        // null.
        if (args.containsKey(PHONE_EXTRA)) {
            phone = args.getString(PHONE_EXTRA);
        }
        if (args.containsKey(SMS_EXTRA)) {
            sms = args.getString(SMS_EXTRA);
        }
        if (args.containsKey(EMAIL_EXTRA)) {
            email = args.getString(EMAIL_EXTRA);
        }
        if (args.containsKey(TRIP_EXTRA)) {
            trip = args.getParcelable(TRIP_EXTRA);
        }
    }

    private static final String PHONE_EXTRA = "phone_extra";
    private static final String SMS_EXTRA = "sms_extra";
    private static final String EMAIL_EXTRA = "email_extra";
    private static final String TRIP_EXTRA = "trip_extra";

    public static class ContactDialogBuilder extends DialogProvider.ListBuilder {

        private String phone;
        private String sms;
        private String email;
        private TripRecord trip;
        private final Context context;

        public ContactDialogBuilder(Context context) {
            this.context = context;
        }

        @Override
        protected DialogFragment createFragment() {
            return new ContactDialog();
        }

        @Override
        protected Bundle buildArguments() {
            // An empty title falls back to the contact_user_button resource; otherwise the title
            // is set again through setTitleText.
            if (TextUtils.isEmpty(getTitle())) {
                setTitleRes(R.string.contact_user_button);
            } else {
                setTitleText(getTitle());
            }
            setAppearance(DialogProvider.ListAppearance.SIMPLE);
            // Rows come from getActions, whose order must stay call, SMS, email, ask a question,
            // the same order ContactDialogPresenterImpl.setContactInfo fills its position table
            // in; otherwise a tap on one row launches a different channel.
            setItems(getActions());
            setHasButtons(false);
            Bundle bundle = super.buildArguments();
            // Only non-null values are stored; an empty string is still stored, but neither
            // getActions nor the presenter gives it a row.
            if (phone != null) {
                bundle.putString(PHONE_EXTRA, phone);
            }
            if (sms != null) {
                bundle.putString(SMS_EXTRA, sms);
            }
            if (email != null) {
                bundle.putString(EMAIL_EXTRA, email);
            }
            if (trip != null) {
                bundle.putParcelable(TRIP_EXTRA, trip);
            }
            return bundle;
        }

        @Override
        public DialogProvider.ListBuilder setTitle(String title) {
            return setTitleText(title);
        }

        public ContactDialogBuilder setTitleText(String title) {
            super.setTitle(title);
            return this;
        }

        public ContactDialogBuilder setPhone(String phone) {
            // The number is kept only when the device can dial, so on a device without dialing
            // there is no call row and no phone in the arguments.
            if (ShareIntents.canDial(context)) {
                this.phone = phone;
            }
            return this;
        }

        public ContactDialogBuilder setSms(String sms) {
            // The same holds for SMS: the number is dropped when the device cannot send texts.
            if (ShareIntents.canSendSms(context)) {
                this.sms = sms;
            }
            return this;
        }

        /**
         * Example: phone and trip set, SMS and email empty, gives two rows, call then ask a
         * question.
         */
        private List<String> getActions() {
            List<String> actions = new ArrayList<>();
            if (!StringUtils.isNullOrEmpty(phone)) {
                actions.add(context.getString(R.string.action_call));
            }
            if (!StringUtils.isNullOrEmpty(sms)) {
                actions.add(context.getString(R.string.action_sms));
            }
            if (!StringUtils.isNullOrEmpty(email)) {
                actions.add(context.getString(R.string.action_email));
            }
            if (trip != null) {
                actions.add(context.getString(R.string.action_ask_question));
            }
            return actions;
        }
    }

}
