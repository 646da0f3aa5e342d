/*
 * Shows a single-button alert whose title, message and button label come from fragment arguments,
 * and reports the outcome through the inherited forwardResult. A positive click forwards result -1
 * (Activity.RESULT_OK) and then dismisses; a cancel, such as back or a touch outside, forwards
 * RESULT_CANCELED.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

public class AlertDialogFragment extends ResultForwardingDialog {
    /**
     * A resource id above zero wins over the plain string; Bundle.getInt gives 0 for a missing
     * key, so without the id the string extra is used, which may be null.
     */
    String getTitleText() {
        int titleRes = getArguments().getInt("extra_title_res");
        if (titleRes > 0) {
            return getString(titleRes);
        }
        return getArguments().getString("extra_title");
    }

    String getMessageText() {
        int messageRes = getArguments().getInt("extra_message_res");
        if (messageRes > 0) {
            return getString(messageRes);
        }
        return getArguments().getString("extra_message");
    }

    @NonNull
    String getOkText() {
        return resolveText("extra_ok_btn", "extra_ok_btn_res", android.R.string.ok);
    }

    @NonNull
    String resolveText(String textExtra, String textResExtra, int defaultRes) {
        int textRes = getArguments().getInt(textResExtra);
        String text = getArguments().getString(textExtra);
        if (textRes > 0) {
            return getString(textRes);
        } else if (text != null){
            return text;
        }
        return getString(defaultRes);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        forwardResult(Activity.RESULT_CANCELED, new Intent());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(getTitleText())
                .setMessage(getMessageText())
                .setPositiveButton(getOkText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        forwardResult(-1, new Intent());
                        dismissAllowingStateLoss();
                    }
                }).create();
    }
}
