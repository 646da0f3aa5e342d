/*
 * Dialog fragment that offers a return trip. show passes the from and to location ids and a date
 * as arguments. onActivityCreated wires the presenter through the host's navigator, then asks the
 * presenter to load the route and select the passed date. The presenter calls back through the
 * ReturnTripView methods to fill the description, the date field and the date picker. The search
 * button, the date field and cancelling all report back to the presenter.
 */
package belvario.carpool.ride.share.ui.returntrip;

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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigator.NavigatorProvider;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.ui.components.BaseDialogFragment;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.util.DateFormatter;

import java.text.DateFormat;
import java.util.Date;

public class ReturnTripDialog extends BaseDialogFragment implements ReturnTripContract.ReturnTripView {

    /**
     * Tag used to find and replace an existing instance in the child fragment manager.
     */
    private static final String FRAGMENT_TAG = "return_trip_dialog_tag";
    private static final String FROM_EXTRA = "from_extra";
    private static final String TO_EXTRA = "to_extra";
    private static final String DATE_EXTRA = "date_extra";
    private static final String DATE_FORMAT_PATTERN = "d MMMM, EE";

    /**
     * Assigned through ReturnTripDialogBinder. It must be set by the time onActivityCreated runs,
     * because that method calls it directly.
     */
    ReturnTripContract presenter;

    private TextView descriptionView;
    private EditText dateView;
    private DateFormatter dateFormatProvider = new DateFormatter();
    private DateFormat dateFormat;

    private class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.onSearchClicked();
        }
    }

    private class DateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.onDateClicked();
        }
    }

    /**
     * A previous dialog is removed in the same transaction, so only one stays under the tag.
     * commitAllowingStateLoss lets this run even after the parent has saved its state.
     */
    public static void show(Fragment parent, long fromId, long toId, long date) {
        FragmentManager fragmentManager = parent.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ReturnTripDialog prev = (ReturnTripDialog) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (prev != null) {
            transaction.remove(prev);
        }
        Bundle bundle = new Bundle();
        bundle.putLong(FROM_EXTRA, fromId);
        bundle.putLong(TO_EXTRA, toId);
        bundle.putLong(DATE_EXTRA, date);
        DialogFragment dialog = new ReturnTripDialog();
        dialog.setArguments(bundle);
        transaction.add(dialog, FRAGMENT_TAG);
        transaction.commitAllowingStateLoss();
    }


    /**
     * dateFormat is created here, so setDate only works after onCreateDialog has built this view.
     * A null parent is passed because the AlertDialog hosts the view.
     */
    private View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_return_trip_layout, null);
        dateFormat = dateFormatProvider.getDateFormat(DATE_FORMAT_PATTERN);
        descriptionView = (TextView) view.findViewById(R.id.return_trip_description);
        dateView = (EditText) view.findViewById(R.id.return_trip_date);
        dateView.setOnClickListener(new DateClickListener());
        view.findViewById(R.id.return_trip_search_button).setOnClickListener(new SearchClickListener());
        return view;
    }

    private long getDateExtra() {
        return getArguments().getLong(DATE_EXTRA);
    }

    private long getFromExtra() {
        return getArguments().getLong(FROM_EXTRA);
    }
    private long getToExtra() {
        return getArguments().getLong(TO_EXTRA);
    }

    @Override
    public void showRoute(String from, String to) {
        String text = String.format(getString(R.string.return_trip_dialog_text), from, to);
        descriptionView.setText(text);
    }

    @Override
    public void showServerError() {
        // The error can arrive after the fragment is detached; the isAdded check skips the toast
        // in that case.
        if (isAdded()) {
            Toast.makeText(getContext(), belvario.carpool.ride.share.R.string.empty_view_server_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDatePicker(long date) {
        // The picker starts at the given date. Its choice goes to presenter.selectDate, which
        // stores it and updates the field.
        DialogProvider.showDatePickerFromNow(getContext(), date, new DialogProvider.SelectionCallback() {
            @Override
            public void onSelected(long date) {
                presenter.selectDate(date);
            }
        });
    }

    /**
     * The host is the parent fragment if there is one, else the activity, and the cast requires it
     * to implement Provider<NavigatorProvider>. The navigator is built and run for this screen
     * before presenter is used below.
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public void onActivityCreated(Bundle savedInstanceState) {
        ((Provider<NavigatorProvider>) (getParentFragment() != null ? getParentFragment() : getActivity())).get()
                .getBuilder()
                .withScreen(this)
                .build()
                .navigateTo(this);
        super.onActivityCreated(savedInstanceState);
        // PresenterLifecycle is registered for later lifecycle events, while onCreate is passed
        // the saved state explicitly here.
        addComponent(new PresenterLifecycle(presenter));
        presenter.onCreate(savedInstanceState);
        presenter.initRoute(getFromExtra(), getToExtra());
        // Arguments are read on every creation, so after recreation the field is reset to the date
        // that was passed to show.
        presenter.selectDate(getDateExtra());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        presenter.onCancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view is built here, before onActivityCreated, so the widgets and dateFormat
        // exist when the presenter first calls back.
        return new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setView(createContentView())
                .setTitle(R.string.return_trip_dialog_title)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void setDate(long date) {
        // date is in epoch milliseconds and is formatted with DATE_FORMAT_PATTERN.
        Date d = new Date(date);
        String dateString = dateFormat.format(d);
        dateView.setText(dateString);
    }
}
