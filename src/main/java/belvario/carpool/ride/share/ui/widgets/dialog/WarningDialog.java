/*
 * ChoiceDialog variant that shows its message in the warning_dialog layout instead of the
 * builder's plain message.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class WarningDialog extends ChoiceDialog{

    private View createView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.warning_dialog, null, false);
        ((TextView)view.findViewById(R.id.text)).setText(getMessageText());
        return view;
    }

    @Override
    protected android.support.v7.app.AlertDialog.Builder applyMessage(android.support.v7.app.AlertDialog.Builder b, String msg) {
        // The msg argument is not used; the text comes from getMessageText() and goes into the
        // custom view.
        return b.setView(createView());
    }
}
