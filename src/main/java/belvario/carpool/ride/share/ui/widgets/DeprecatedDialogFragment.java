/*
 * Builds an alert dialog with a title, a message and one positive button. Clicking the button
 * starts the intent from AppStoreUtils.getRateAppIntent and then dismisses the fragment.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.AppStoreUtils;

public class DeprecatedDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.deprecated_dialog_title)
                .setMessage(R.string.deprecated_dialog_message)
                .setPositiveButton(R.string.deprecated_dialog_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getContext().startActivity(AppStoreUtils.getRateAppIntent(getContext()));
                        // dismissAllowingStateLoss does not throw if the host's state has already
                        // been saved, unlike dismiss(). The cost is that this dismissal is not
                        // recorded in that saved state.
                        dismissAllowingStateLoss();
                    }
                }).create();
    }
}
