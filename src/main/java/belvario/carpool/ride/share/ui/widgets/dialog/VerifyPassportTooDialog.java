/*
 * Shows a ChoiceDialog built from an AppealTryDialogViewModel passed in the arguments. The dialog
 * has an icon with its background, a title, a message and an action button labelled from the
 * model, plus a standard Cancel button. The action button reports DialogInterface.BUTTON_POSITIVE
 * through finishWithResult and dismisses the dialog; Cancel is wired to a ResultClickListener with
 * 0.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.viewmodel.AppealTryDialogViewModel;

public class VerifyPassportTooDialog extends ChoiceDialog {
    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finishWithResult(DialogInterface.BUTTON_POSITIVE);
            // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved
            // its state.
            dismissAllowingStateLoss();
        }
    }

    public static VerifyPassportTooDialog newInstance(AppealTryDialogViewModel model){
        Bundle arguments = new Bundle();
        // The whole model is stored under "extra_title", and getTitleData reads it back with the
        // same key.
        arguments.putParcelable("extra_title", model);
        VerifyPassportTooDialog dialog = new VerifyPassportTooDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    private AppealTryDialogViewModel getTitleData(){
        // Arguments come from newInstance; a dialog created another way has none, and this call
        // then fails.
        return getArguments().getParcelable("extra_title");
    }

    @SuppressLint("InflateParams")
    private View createView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.verify_passport_too_dialog_view, null);
        AppealTryDialogViewModel vm = getTitleData();

        ImageView imageView = (ImageView) view.findViewById(R.id.avatar_image_view);
        imageView.setImageResource(vm.getImageIcon());
        imageView.setBackgroundResource(vm.getImageBackground());
        ((TextView) view.findViewById(R.id.title)).setText(vm.getTitle());
        ((TextView) view.findViewById(R.id.message)).setText(vm.message());
        Button ctaBtn = (Button) view.findViewById(R.id.action_btn);
        ctaBtn.setText(vm.getButtonText());
        ctaBtn.setOnClickListener(new ButtonClickListener());

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new android.support.v7.app.AlertDialog.Builder(getContext())
                .setView(createView())
                .setNegativeButton(android.R.string.cancel, new ResultClickListener(0))
                .create();
        // Outside touches never cancel this dialog, unlike ActionDialog, which reads that choice
        // from its arguments.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
