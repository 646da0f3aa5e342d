/*
 * A dialog that asks for a new email address. It is shown and dismissed through DialogProvider
 * under one fixed tag, with the caller's request code. OK forwards the typed text as
 * Intent.EXTRA_EMAIL with BUTTON_POSITIVE through forwardResult. Cancel has no listener and just
 * closes the dialog.
 */
package belvario.carpool.ride.share.ui.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.dialog.ResultForwardingDialog;

public class UpdateEmailDialog extends ResultForwardingDialog {

    private EditText emailInput;

    /**
     * show and dismiss must use the same tag string, or dismiss will not find the fragment. The
     * request code travels with the dialog for the forwarded result.
     */
    public static void show(android.support.v4.app.FragmentManager fm, int request) {
        DialogProvider.showFragment(new UpdateEmailDialog(), "update_email_dialog_tag",
                request, fm);
    }

    private View createContentView() {
        // Inflates with a null root because the AlertDialog supplies the container. emailInput is
        // assigned here, so getResultData works only after onCreateDialog has run.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.update_email_dialog, null);
        emailInput = (EditText) contentView.findViewById(R.id.email_text);
        return contentView;
    }

    public static void dismiss(android.support.v4.app.FragmentManager fm) {
        DialogProvider.dismissFragment(fm, "update_email_dialog_tag");
    }

    private Intent getResultData() {
        Intent result = new Intent();
        // The text is sent exactly as typed, including an empty string; no validation happens
        // here.
        result.putExtra(Intent.EXTRA_EMAIL, emailInput.getText().toString());
        return result;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getContext())
                .setTitle(R.string.update_email_title)
                .setView(createContentView())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null).create();
        // The positive button exists only once the dialog is shown, so its listener is replaced in
        // onShow rather than at build time.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                // Replaces the default handler so the dialog is not dismissed automatically.
                ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View button) {
                                forwardResult(DialogInterface.BUTTON_POSITIVE, getResultData());
                            }
                        });
            }
        });
        // Opens the soft keyboard when the dialog appears, so the user can type the address
        // straight away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }
}
