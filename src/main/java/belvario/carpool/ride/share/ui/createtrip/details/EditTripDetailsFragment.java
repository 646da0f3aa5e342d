/*
 * Renders the edit-trip-details screen and forwards taps and edits to TripDetailsPresenter, which
 * drives the screen back through the TripDetailsView callbacks. A details component is built in
 * onAttach from the hosting activity's create-trip component and injected in onCreate, so the
 * presenter is set before onCreateView binds the widgets and calls presenter.onCreate. The screen
 * switches between three exclusive states (progress, form content, empty view). On the presenter's
 * request it also shows error snackbars, a baggage chooser dialog and a cancel-reason list. The
 * chosen reason comes back through onActivityResult.
 */
package belvario.carpool.ride.share.ui.createtrip.details;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.createtrip.details.DetailsComponent;
import belvario.carpool.ride.share.createtrip.details.DetailsModule;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.createtrip.CreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.TripCreatedListener;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.ValueEditView;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

import java.util.List;

public class EditTripDetailsFragment extends BaseFragment implements TripDetailsPresenter.TripDetailsView, TripCreatedListener {

    /**
     * Package-private so EditTripDetailsFragmentInjector, in the same package, can assign it. It
     * is null until component.inject runs in onCreate.
     */
    TripDetailsPresenter presenter;
    /**
     * Receives onSave once the presenter reports a completed save through navigateAfterSave.
     */
    CreateTripView navigator;

    private Button continueButton;
    /**
     * Holds the editable form. After showLoading, showContent or showEmptyState, exactly one of
     * container, progressView and emptyView is visible.
     */
    private View container;
    private ValueEditView seatsEditView;
    private ProgressBar progressView;
    private EmptyView emptyView;
    private EditText baggageTypeView;

    private View twoOnBackseatLayout;
    private ImageView twoOnBackseatIcon;
    private CheckBox twoOnBackseatCheckbox;
    private View rootView;
    private View smokeLayout;
    private ImageView smokeIcon;
    private CheckBox smokeCheckbox;
    private View petLayout;
    private ImageView petIcon;
    private CheckBox petCheckbox;

    /**
     * Built in onAttach and first used in onCreate. It relies on the fragment lifecycle calling
     * onAttach before onCreate.
     */
    private DetailsComponent component;

    public static Fragment newInstance() {
        return new EditTripDetailsFragment();
    }

    /**
     * Saves through the same presenter path as the continue button, but without the two analytics
     * events that onContinueClicked records first.
     */
    @Override
    public void onTripCreated() {
        presenter.saveTripDetails();
    }

    @Override
    public void showLoadingDialog() {
        // Uses the child fragment manager, so the progress dialog belongs to this fragment rather
        // than to the activity.
        ProgressDialogFragment.showDefault(getChildFragmentManager());
    }

    @Override
    public void hideLoadingDialog() {
        ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
    }

    @Override
    public void showLoading() {
        emptyView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateAfterSave() {
        navigator.onSave();
    }

    @Override
    public void showContent() {
        emptyView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showMinRequestsError() {
        showSnackbar(getString(R.string.edit_seats_min_requests)).show();
    }

    @Override
    public void showMinSeatsError() {
        // The delete action starts the cancel-trip flow: the presenter loads removal reasons and
        // eventually calls showCancelReasons.
        showSnackbar(getString(R.string.edit_seats_min_value))
                .setAction(R.string.delete, new LoadCancelReasonsListener())
                .show();
    }

    @Override
    public void showEmptyState(EmptyView.Type type) {
        container.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setType(type);
    }

    @Override
    public void showCancelReasons(List<String> reasonLabels) {
        // Request code 1 is matched in onActivityResult. There the picked index is looked up in
        // the presenter's cached reason list, so the label order must stay the same as that list.
        new DialogProvider.ListBuilder()
                .setMessageRes(R.string.cancel_trip_title)
                .setItems(reasonLabels)
                .setAppearance(DialogProvider.ListAppearance.RADIO)
                .show(getChildFragmentManager(), 1);
    }

    @Override
    public void setTwoOnBackseat(boolean allowsSmoking) {
        setTwoOnBackseatChecked(allowsSmoking);
    }

    @Override
    public void setSmokeAllowed(boolean allowsPets) {
        setSmokeChecked(allowsPets);
    }

    @Override 
    public void setPetAllowed(boolean instantBooking) {
        setPetChecked(instantBooking);
    }

    @Override
    public void setOptionsEnabled(boolean enabled) {
        // Only the clickable rows change. The checkboxes keep their state, and a disabled row
        // stops delivering clicks to its listener, so no toggle reaches the presenter.
        twoOnBackseatLayout.setEnabled(enabled);
        smokeLayout.setEnabled(enabled);
        petLayout.setEnabled(enabled);
    }

    @Override
    public void setDecreaseEnabled(boolean enabled) {
        seatsEditView.setDecreaseBtnEnabled(!enabled);
    }

    @Override
    public void setIncreaseEnabled(boolean enabled) {
        seatsEditView.setIncreaseBtnEnabled(!enabled);
    }

    @Override
    public void setContinueVisible(boolean visible) {
        // GONE also removes the button from layout, so the space it used is reclaimed.
        continueButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSeats(int seats) {
        seatsEditView.setValue(String.valueOf(seats));
    }

    @Override
    public void showBaggageType(int baggageType) {
        // getResources throws when the fragment is not attached, so a late callback is dropped
        // instead. baggageType must be a valid index into the baggage_type array, for example 0, 1
        // or 2 for three entries.
        if (isAdded()) {
            final String baggage = getResources().getStringArray(R.array.baggage_type)[baggageType];
            baggageTypeView.setText(baggage);
        }
    }

    @Override
    public void showBaggageDialog(int selectedBaggageIndex) {
        // Each dialog gets a fresh adapter carrying the current selection. Tapping a row reports
        // its position to the presenter and closes the dialog. Cancel only closes it, with no
        // presenter call.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        BaggageTypeAdapter adapter = new BaggageTypeAdapter(getContext(), selectedBaggageIndex);
        builder.setTitle(R.string.create_trip_baggage_hint);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i is the tapped row position, the same 0-based index the adapter used to look up
                // titles.
                presenter.onBaggageTypeSelected(i);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void showMinPassengersError(int minPassengers) {
        showSnackbar(getString(R.string.edit_seats_min_passengers, minPassengers))
                .show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The cast assumes the host is CreateTripActivity; any other host throws
        // ClassCastException here.
        super.onActivityCreated(savedInstanceState);
        ((CreateTripActivity) getActivity()).setTitles(getResources().getString(R.string.edit_trip_details_title), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Result of the cancel reason list opened by showCancelReasons
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra falls back to 0, which selects the first reason.
                    final int selectedReason = data.getIntExtra("extra_result", 0);
                    presenter.onCancelReasonSelected(selectedReason);
                }
                break;
            // A zero result code, the value of Activity.RESULT_CANCELED, makes the presenter clear
            // its subscriptions.
            case 2:
                if (resultCode == 0) {
                    presenter.onCancelled();
                }
                break;
        }
        // super runs for every request code, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the activity to implement Provider, with get returning a CreateTripComponent;
        // otherwise a ClassCastException is thrown. The DetailsModule is built around this
        // fragment instance.
        component = ((CreateTripComponent) ((Provider) getActivity()).get())
                .getDetailsComponentBuilder()
                .setModule(new DetailsModule(this))
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and addComponent happen before super.onCreate, so presenter and navigator are
        // set before any later lifecycle callback uses them.
        component.inject(this);
        addComponent(component.getView());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Kept in a field because showSnackbar anchors every snackbar on this view.
        rootView = inflater.inflate(R.layout.create_trip_details_fragment, container, false);
        this.container = rootView.findViewById(R.id.container);
        progressView = (ProgressBar) rootView.findViewById(R.id.progress_view);
        emptyView = (EmptyView) rootView.findViewById(R.id.empty_view);

        // The widgets are bound before presenter.onCreate because that call at once invokes
        // showLoading and starts a load. Those callbacks touch emptyView, container, seatsEditView
        // and the option rows, which would still be null if bound later.
        setupSeatsEditor(rootView);
        setupContinueButton(rootView);
        setupBaggageType(rootView);
        setupTwoOnBackseat(rootView);
        setupSmoke(rootView);
        setupPet(rootView);

        presenter.onCreate(bundle);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's onStart and onStop follow the fragment's, each after the super call.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    private void setupContinueButton(View rootView) {
        continueButton = (Button) rootView.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onContinueClicked();
            }
        });
    }

    private void setupSeatsEditor(View view) {
        seatsEditView = (ValueEditView) view.findViewById(R.id.create_trip_details_edit_seats);
        // The value passed by the widget is ignored. The presenter decides the seat count and
        // pushes it back through showSeats after reloading.
        seatsEditView.setIncreaseClickListener(new ValueEditView.ValueEditListener() {
            @Override
            public void onValueClicked(String newValue) {
                presenter.onSeatsIncreased();
            }
        });
        seatsEditView.setDecreaseClickListener(new ValueEditView.ValueEditListener() {
            @Override
            public void onValueClicked(String newValue) {
                presenter.onSeatsDecreased();
            }
        });
    }

    private void setupBaggageType(View view) {
        baggageTypeView = (EditText) view.findViewById(R.id.create_trip_baggage_type);
        baggageTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBaggageTypeClicked();
            }
        });
    }

    private void setupTwoOnBackseat(View view) {
        twoOnBackseatLayout = view.findViewById(R.id.two_on_backseat_layout);
        twoOnBackseatIcon = (ImageView) view.findViewById(R.id.two_on_backseat_icon);
        twoOnBackseatCheckbox = (CheckBox) view.findViewById(R.id.two_on_backseat_checkbox);
        // The row, not the checkbox, handles the tap. It flips the box first, so the presenter
        // receives the state after the change. For example, an unchecked box sends true.
        twoOnBackseatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoOnBackseatCheckbox.toggle();
                presenter.onTwoOnBackseatChanged(twoOnBackseatCheckbox.isChecked());
            }
        });
    }

    private void setupSmoke(View view) {
        smokeLayout = view.findViewById(R.id.smoke_layout);
        smokeIcon = (ImageView) view.findViewById(R.id.smoke_icon);
        smokeCheckbox = (CheckBox) view.findViewById(R.id.smoke_checkbox);
        smokeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smokeCheckbox.toggle();
                presenter.onSmokeChanged(smokeCheckbox.isChecked());
            }
        });
    }

    private void setupPet(View view) {
        petLayout = view.findViewById(R.id.pet_layout);
        petIcon = (ImageView) view.findViewById(R.id.pet_icon);
        petCheckbox = (CheckBox) view.findViewById(R.id.pet_checkbox);
        petLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                petCheckbox.toggle();
                presenter.onPetChanged(petCheckbox.isChecked());
            }
        });
    }

    /**
     * The icon's enabled state tracks the checkbox only when the presenter pushes a value. A tap
     * toggles the box alone until the reload that follows the change calls this again.
     */
    private void setTwoOnBackseatChecked(boolean checked) {
        twoOnBackseatCheckbox.setChecked(checked);
        twoOnBackseatIcon.setEnabled(checked);
    }

    private void setSmokeChecked(boolean checked) {
        smokeCheckbox.setChecked(checked);
        smokeIcon.setEnabled(checked);
    }

    private void setPetChecked(boolean checked) {
        petCheckbox.setChecked(checked);
        petIcon.setEnabled(checked);
    }

    /**
     * Returns the snackbar without showing it, so callers can attach an action before calling
     * show.
     */
    private Snackbar showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        View appBar = snackbar.getView();
        TextView textView = (TextView) appBar.findViewById(R.id.snackbar_text);
        // Allows up to four lines of message text instead of the snackbar's default limit, so
        // longer error strings are not cut short.
        textView.setMaxLines(4);
        return snackbar;
    }

    /**
     * Used as the delete action of the minimum-seats snackbar.
     */
    private class LoadCancelReasonsListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            presenter.onCancelTripClicked();
        }
    }
}
