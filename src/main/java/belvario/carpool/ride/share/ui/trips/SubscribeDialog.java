/*
 * Dialog fragment asking for an email address to subscribe with. onCreateDialog injects the
 * presenter, builds an AlertDialog around the inflated form and asks the presenter to load the
 * email given to newInstance. The presenter then validates each submission and calls back to show
 * errors or return the address. A valid address is forwarded as a RESULT_OK intent under
 * extra_email, and the dialog closes.
 */
package belvario.carpool.ride.share.ui.trips;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.injection.search.TripsModule;
import belvario.carpool.ride.share.ui.widgets.dialog.ResultForwardingDialog;

public class SubscribeDialog extends ResultForwardingDialog
        implements SubscribeDialogPresenter.SubscribeDialogView {

    /**
     * Package-visible so SubscribeDialogInjector can set it; it stays null until the injection in
     * onCreateDialog runs.
     */
    SubscribeDialogPresenter presenter;

    private TextInputLayout emailLayout;

    private EditText emailInput;

    private TextView messageText;

    private void setupButtons(Dialog dialog) {
        // The button listeners are replaced once the dialog is shown, because a builder-supplied
        // listener would close the dialog on any tap. Replacing them keeps the dialog open when
        // validation fails.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The presenter validates the text and, on success, calls returnEmail,
                        // which closes the dialog.
                        presenter.onSubmit(emailInput.getText().toString());
                    }
                });
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onCancel runs before dismiss, so the presenter has recorded the cancel
                        // by the time onDismiss fires.
                        presenter.onCancel();
                        dismiss();
                    }
                });
            }
        });
    }

    private String getEmailArgument() {
        // Falls back to an empty string when the key is missing; newInstance sets the arguments
        // bundle.
        return getArguments().getString("extra_email", "");
    }

    private View createView() {
        // Inflated without a parent because AlertDialog attaches it through setView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.subscribe_dialog, null);
        emailLayout = (TextInputLayout) rootView.findViewById(R.id.email_text_layout);
        emailInput = (EditText) rootView.findViewById(R.id.email_text);
        messageText = (TextView) rootView.findViewById(R.id.message_text);
        return rootView;
    }

    /**
     * Use this instead of the constructor so the preset email survives fragment re-creation
     * through the arguments bundle.
     */
    public static SubscribeDialog newInstance(String email) {
        Bundle args = new Bundle();
        args.putString("extra_email", email);
        SubscribeDialog fragment = new SubscribeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private Intent createResultIntent(String email) {
        Intent intent = new Intent();
        // Uses the same key as the arguments bundle, so the receiver reads the address back under
        // extra_email.
        intent.putExtra("extra_email", email);
        return intent;
    }

    @Override
    public void showEmailError(String message) {
        emailLayout.setError(message);
        // Displays the presenter's message beneath the input field.
        emailLayout.setErrorEnabled(true);
    }

    @Override
    public void setEmailText(String email) {
        emailInput.setText(email);
    }

    @Override
    public void returnEmail(String email) {
        // Hands the address to whoever awaits this dialog's result, then closes the dialog.
        forwardResult(Activity.RESULT_OK, createResultIntent(email));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Injection must run first, because the button handlers and loadEmail below both use the
     * presenter.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((ApplicationComponent) ((Provider) getContext().getApplicationContext()).get())
                .getWalletComponent()
                .setModule(new TripsModule(this))
                .build()
                .inject(this);
        // Both buttons get null listeners here; setupButtons attaches the real ones once the
        // dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.subscribe_dialog_title)
                .setView(createView())
                .setPositiveButton(R.string.subscribe, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        setupButtons(dialog);
        // Requests the soft keyboard as soon as the dialog appears, ready for typing the address.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Prefills the field and sets the message, which needs the view references set by
        // createView above.
        presenter.loadEmail(getEmailArgument());
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including those from returnEmail and the cancel button. The
        // presenter decides whether to record a background close.
        presenter.onDismiss();
    }

    @Override
    public void setMessage(String message) {
        messageText.setText(message);
    }
}
