/*
 * Dialog offering to start document verification. onAttach builds a subcomponent from the host
 * activity's Provider and injects the presenter. onCreateDialog builds an AlertDialog around
 * inflated content with a cancel button. onStart then asks the presenter to render the config into
 * those views. Continue clicks and cancels go to the presenter, which chooses the navigation and
 * calls dismiss.
 */
package belvario.carpool.ride.share.ui.profile.verification.available;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.verification.VerificationComponent;
import belvario.carpool.ride.share.ui.components.BaseDialogFragment;

public class AvailableDialog extends BaseDialogFragment implements AvailablePresenter.AvailableView {
    /**
     * Set during onAttach injection, before onCreateDialog and onStart use it.
     */
    AvailablePresenter presenter;

    private TextView checkUserInfoView;
    private Button continueButton;

    /**
     * Captures the two views that render later writes into. onCreateDialog calls this before
     * onStart triggers render, so neither field is null by then.
     */
    private View createContentView() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.available_verify_dialog, null);
        checkUserInfoView = (TextView) content.findViewById(R.id.check_user_info);
        continueButton = (Button) content.findViewById(R.id.continue_button);

        continueButton.setOnClickListener(new ContinueClickListener());

        return content;
    }

    @Override
    public void render(AvailableConfig config) {
        // Replaces the fixed passport title set in onCreateDialog with the config's title, so the
        // licence flow shows its own.
        getDialog().setTitle(config.getTitleRes());
        checkUserInfoView.setText(config.getMessageRes());
        continueButton.setText(config.getButtonRes());
    }

    @Override
    public void dismiss() {
        // Uses the state-loss variant, so a dismissal after the fragment's state is saved does not
        // throw as a plain dismiss would.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        // The host activity must implement Provider and return a VerificationComponent, otherwise
        // these casts throw ClassCastException.
        super.onAttach(context);
        ((VerificationComponent) ((Provider) getActivity()).get())
                .configSubcomponentBuilder()
                .carEditModule(this)
                .build()
                .inject(this);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A system cancel, such as back or an outside tap, also lands here, so the presenter logs
        // a close and exits the flow.
        presenter.onCancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Logs the view event each time the dialog is created, including re-creation.
        presenter.trackDialogShown();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(R.string.available_passport_title)
                .setView(createContentView())
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button goes through onCancel, so it acts exactly like a
                        // system cancel.
                        AvailableDialog.this.onCancel(dialog);
                    }
                });
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onViewStarted();
    }

    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.onContinueClicked();
        }
    }
}
