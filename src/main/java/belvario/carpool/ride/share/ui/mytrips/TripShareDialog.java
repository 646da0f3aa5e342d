/*
 * Shows a dialog titled from a TripCriteria. Its share button sends the criteria's subtitle as
 * text and then closes the dialog. show stores the criteria as a Parcelable argument, and
 * onCreateDialog and the share listener read it back from the arguments.
 */
package belvario.carpool.ride.share.ui.mytrips;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.util.ShareIntents;

public class TripShareDialog extends DialogFragment {

    public static void show(Fragment fragment, TripCriteria viewModel) {
        // Any dialog already under the same tag is removed in the same transaction that adds the
        // new one, so repeated calls leave a single instance.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TripShareDialog fragmentByTag = (TripShareDialog) fragmentManager.findFragmentByTag("trip_share_dialog_tag");
        if (fragmentByTag != null) {
            transaction.remove(fragmentByTag);
        }
        Bundle extras = new Bundle();
        extras.putParcelable("extra_view_model", viewModel);
        DialogFragment dialog = new TripShareDialog();
        dialog.setArguments(extras);
        transaction.add(dialog, "trip_share_dialog_tag");
        // commitAllowingStateLoss lets this run after the host's state is saved, at the cost that
        // the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint("InflateParams")
    private View createDialogView() {
        // Inflated with a null parent because the AlertDialog supplies the container, which is why
        // the inflate lint warning is suppressed.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_trip_share, null);
        dialogView.findViewById(R.id.trip_share_btn).setOnClickListener(new ShareClickListener());
        return dialogView;
    }

    private TripCriteria getViewModel() {
        // Assumes the arguments were set by show; a dialog created another way has null arguments
        // and fails here.
        return getArguments().getParcelable("extra_view_model");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(getViewModel().getTitle())
                .setView(createDialogView())
                .setPositiveButton(R.string.done, new DialogDismissListener())
                .create();
    }

    private class DialogDismissListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismissAllowingStateLoss();
        }
    }

    private class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ShareIntents.shareText(getContext(), getViewModel().getSubtitle());
            dismissAllowingStateLoss();
        }
    }

}
