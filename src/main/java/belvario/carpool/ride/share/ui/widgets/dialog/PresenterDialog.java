/*
 * Base fragment for a dialog whose title, message and button labels are pushed in through the
 * MessageDialogView.ContentListener setters. Subclasses supply the presenter and the action
 * handling, plus a title resource that also keys the ok, cancel, view and close analytics events.
 * onCreate builds the presenter and tracker, and onCreateDialog inflates the views the setters
 * write to. onStart then subscribes the presenter, so the subscription happens once and only after
 * those views exist.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.OkCancelFactory;
import belvario.carpool.ride.share.ui.components.BaseDialogFragment;
import belvario.carpool.ride.share.util.ServiceLocator;

public abstract class PresenterDialog<P extends MessageDialogView> extends BaseDialogFragment implements MessageDialogView.ContentListener {

    protected abstract P createPresenter();

    protected abstract void onActionClicked();

    protected abstract int getTitleResId();

    private AnalyticsTracker analytics;
    private OkCancelFactory events;
    private P presenter;
    private boolean subscribed;

    private TextView titleView, messageView;
    private Button actionButton;

    private View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_dialog_view, null);
        actionButton = (Button) view.findViewById(R.id.action_btn);
        titleView = (TextView) view.findViewById(R.id.title);
        messageView = (TextView) view.findViewById(R.id.message);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only analytics and onActionClicked run; this button lives in the custom view, so
                // the dialog stays open unless the subclass closes it.
                analytics.track(events.okAction());
                onActionClicked();
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter();

        analytics = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);
        // getString needs the fragment attached, which holds in onCreate.
        events = new OkCancelFactory(getString(getTitleResId()));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Tracks a close event for cancels such as a back press; the Cancel button dismisses
        // rather than cancels, and it tracks its own cancel event.
        analytics.track(events.closeAction());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        analytics.track(events.viewAction());
        return new android.support.v7.app.AlertDialog.Builder(getContext())
                .setView(createView())
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        analytics.track(events.cancelAction());
                    }
                }).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the flag limits subscribe to one call
        // per fragment instance; super.onStart comes first so the dialog is shown before the
        // presenter is subscribed.
        if (!subscribed) {
            subscribed = true;
            presenter.subscribe();
        }
    }

    @Override
    public void setMessage(String text) {
        messageView.setText(text);
    }

    @Override
    public void setTitle(String text) {
        titleView.setText(text);
    }

    @Override
    public void setPositiveText(String text) {
        actionButton.setText(text);
    }

    @Override
    public void setNegativeText(String text) {
        // getDialog is null before onCreateDialog; -2 is DialogInterface.BUTTON_NEGATIVE, the
        // button added with setNegativeButton.
        if (getDialog() != null) {
            ((android.support.v7.app.AlertDialog) getDialog()).getButton(-2).setText(text);
        }
    }
}
