/*
 * Shows and hides one progress dialog fragment, found in a FragmentManager by a fixed tag. show
 * replaces any existing instance and runs the transaction at once, so dismissIfShown can find the
 * dialog immediately afterwards. Cancelling the dialog reports back through the inherited
 * forwardResult.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.dialog.ResultForwardingDialog;

public class ProgressDialogFragment extends ResultForwardingDialog {

    private static final String PROGRESS_DIALOG_TAG = "progress_dialog_tag";

    public static void show(FragmentManager fm, int requestCode) {
        // Removing the old instance and adding the new one in the same transaction keeps show from
        // stacking two tagged dialogs in this manager.
        final ProgressDialogFragment item = (ProgressDialogFragment) fm.findFragmentByTag(ProgressDialogFragment.PROGRESS_DIALOG_TAG);
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (null != item) {
            fragmentTransaction.remove(item);
        }
        final ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        // Stores requestCode without a target fragment, so the code travels with the dialog.
        progressDialogFragment.setTargetFragment(null, requestCode);
        fragmentTransaction.add(progressDialogFragment, ProgressDialogFragment.PROGRESS_DIALOG_TAG);
        // The state-loss commit lets this run after onSaveInstanceState, and
        // executePendingTransactions makes the add happen now rather than later on the main loop.
        fragmentTransaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public static void dismissIfShown(FragmentManager childFragmentManager) {
        final ProgressDialogFragment item = (ProgressDialogFragment) childFragmentManager.findFragmentByTag(ProgressDialogFragment.PROGRESS_DIALOG_TAG);
        if (null != item) {
            item.dismissAllowingStateLoss();
            childFragmentManager.executePendingTransactions();
        }
    }

    public static void showDefault(FragmentManager fm) {
        show(fm, 0);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Result code 0 and an empty Intent are forwarded each time the dialog is cancelled;
        // tapping outside does not cancel it.
        forwardResult(0, new Intent());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    static class ProgressDialog extends Dialog {
        ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_progress);
        }
    }
}
