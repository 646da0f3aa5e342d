/*
 * Shows a ChoiceDialog as an AlertDialog with a custom layout holding a title, a message and one
 * action button, plus a negative button labelled by getCancelButtonText(). Tapping the action
 * button reports result -1 through finishWithResult and then dismisses the dialog. The negative
 * button is wired to a ResultClickListener with 0, and the fragment's arguments decide whether a
 * touch outside cancels.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class ActionDialog extends ChoiceDialog {

    private class ButtonClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // -1 equals DialogInterface.BUTTON_POSITIVE, the value VerifyPassportTooDialog reports
            // for its own action button.
            finishWithResult(-1);
            dismissAllowingStateLoss();
        }
    }

    private View createView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_dialog_view, null);

        ((TextView)view.findViewById(R.id.title)).setText(getTitleText());
        ((TextView) view.findViewById(R.id.message)).setText(getMessageText());
        Button ctaBtn = (Button) view.findViewById(R.id.action_btn);
        ctaBtn.setText(getOkText());
        ctaBtn.setOnClickListener(new ButtonClickListener());


        return view;
    }

    /**
     * Requires arguments to be set; Bundle.getBoolean returns false when the key is absent, so by
     * default outside touches do not cancel.
     */
    boolean isCanceledOnTouchOutside() {
        return getArguments().getBoolean("extra_canceled_on_touch_outside");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getContext())
                .setView(createView())
                .setNegativeButton(getCancelButtonText(), new ResultClickListener(0))
                .create();
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        return dialog;
    }
}
