/*
 * Shows a dialog telling the user they are blocked, with a cancel button and a find-out button
 * that opens the user_blocked_url link through ChromeNavigator and then closes the dialog.
 * onCreate sets up the tracker, the event factory and the link opener. The fragment lifecycle runs
 * onCreate before onCreateDialog, which is what makes them ready for the dialog and its listeners.
 * Viewing, closing and the find-out tap each send an event built by the same factory.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.FindOutEvents;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.util.ServiceLocator;
import belvario.carpool.ride.share.util.UrlValidator;

public class BlockedDialog extends DialogFragment {

    private AnalyticsTracker analytics;
    private FindOutEvents eventFactory;
    private ChromeNavigator linkOpener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);
        eventFactory = new FindOutEvents(getString(R.string.blocked_dlg));
        // The application context must implement Provider and its get must return an
        // ApplicationComponent; otherwise these casts throw ClassCastException.
        Logger logger = ((ApplicationComponent) ((Provider) getContext().getApplicationContext())
                .get())
                .getErrorReporter();
        linkOpener = new ChromeNavigator(getContext(), new UrlValidator(), logger);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or a touch outside cancels the dialog and lands here. The cancel button
        // dismisses rather than cancels, so it tracks its own close event in its listener below.
        analytics.track(eventFactory.closeAction());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A view event is sent each time the framework builds the dialog.
        analytics.track(eventFactory.viewAction());
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.you_blocked_dlg_title)
                .setView(buildContentView())
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        analytics.track(eventFactory.closeAction());
                    }
                })
                .create();
    }

    private View buildContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View content = inflater.inflate(R.layout.dialog_blocked, null);
        content.findViewById(R.id.find_out_btn).setOnClickListener(new FindOutClickListener());
        return content;
    }

    private class FindOutClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            analytics.track(eventFactory.findOutAction());
            String url = getContext().getString(R.string.user_blocked_url);
            linkOpener.navigate(ChromeNavigator.createUrlBundle(url));
            dismiss();
        }
    }

    public static void show(FragmentManager manager) {
        DialogProvider.showFragment(new BlockedDialog(), "blocked_dialog_tag", -1, manager);
    }
}
