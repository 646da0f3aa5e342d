/*
 * Two-button alert dialog: OK and Cancel report RESULT_OK or RESULT_CANCELED through
 * forwardResult, with the fragment's arguments returned in the result intent, and then the dialog
 * dismisses itself.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

public class ChoiceDialog extends AlertDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(getTitleText())
                .setPositiveButton(getOkText(), new ResultClickListener(Activity.RESULT_OK))
                .setNegativeButton(getCancelButtonText(), new ResultClickListener(Activity.RESULT_CANCELED));
        // The message is applied last through applyMessage, so a subclass can override that hook
        // to change or drop it.
        return applyMessage(builder, getMessageText()).create();
    }

    protected AlertDialog.Builder applyMessage(AlertDialog.Builder builder, String messageText) {
        return builder.setMessage(messageText);
    }

    String getCancelButtonText() {
        return resolveText("extra_cancel_btn",
                "extra_cancel_btn_res",
                android.R.string.no
        );
    }

    protected void finishWithResult(int result) {
        Intent intent = new Intent();
        Bundle args = getArguments();
        // A dialog shown without arguments still returns a result, just with an empty intent.
        if (args != null) {
            intent.putExtras(args);
        }
        forwardResult(result, intent);
        // Allowing state loss keeps the dismiss from throwing when the host's state has already
        // been saved.
        dismissAllowingStateLoss();
    }

    protected class ResultClickListener implements DialogInterface.OnClickListener {
        private final int resultCode;

        ResultClickListener(int resultCode) {
            this.resultCode = resultCode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            finishWithResult(resultCode);
        }
    }
}
