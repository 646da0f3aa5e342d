/*
 * Hosts the trip-confirmation step of trip creation, where the user picks automatic or manual
 * confirmation and then submits the trip. onAttach builds the DI component from the host activity,
 * and onCreate injects the presenter and router. onCreateView binds the views, wires the click
 * listeners and starts the presenter, which calls back through the TripConfirmationView methods.
 * Done clicks and onTripCreated both go through presenter.refresh, whose success path ends in
 * closeScreen and router.submitTrip. A cancelled progress dialog reports back through
 * onActivityResult so the presenter can drop its subscriptions.
 */
package belvario.carpool.ride.share.ui.createtrip.confirmation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.createtrip.confirm.ConfirmComponent;
import belvario.carpool.ride.share.createtrip.confirm.ConfirmModule;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.createtrip.CreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.TripCreatedListener;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;

public class TripConfirmationFragment extends BaseFragment implements
        TripConfirmationPresenter.TripConfirmationView, TripCreatedListener {
    /**
     * Package-private so TripConfirmationInjector can assign it; it stays null until
     * component.inject runs in onCreate.
     */
    TripConfirmationPresenter presenter;
    CreateTripView router;

    private Button doneButton;
    private View autoLayout;
    private View manualLayout;
    private RadioButton autoRadio;
    private RadioButton manualRadio;
    private ConfirmComponent component;

    public static Fragment newInstance() {
        return new TripConfirmationFragment();
    }

    /**
     * Called when the trip is reported as created; refresh shows progress, saves the trip and, on
     * success, closes this screen.
     */
    @Override public void onTripCreated() {
        presenter.refresh();
    }

    @Override
    public void showProgress() {
        ProgressDialogFragment.show(getChildFragmentManager(), 1);
    }

    @Override
    public void hideProgress() {
        ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
    }

    @Override
    public void closeScreen() {
        // Reached only from the presenter's refresh success path, after the progress dialog has
        // been dismissed.
        router.submitTrip();
    }

    @Override
    public void enableDoneButton() {
        // Only turns the button on; the presenter calls it after each successful write of the
        // confirmation flag.
        doneButton.setEnabled(true);
    }

    @Override
    public void setDoneButtonVisible(boolean enabled) {
        // The flag controls visibility, not the enabled state: false removes the button from the
        // layout with GONE instead of just hiding it.
        doneButton.setVisibility(enabled ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void setAutoConfirmSelected(boolean enabled) {
        // Keeps the two options mutually exclusive: true activates and checks the auto row and
        // clears the manual one, and false does the reverse.
        autoLayout.setActivated(enabled);
        autoRadio.setChecked(enabled);
        manualLayout.setActivated(!enabled);
        manualRadio.setChecked(!enabled);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((CreateTripActivity) getActivity()).setTitles(
                getResources().getString(R.string.edit_trip_confirmation_title), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1 is the request code passed to the progress dialog in showProgress()
        switch (requestCode) {
            case 1: {
                // Only result code 0 leads to a retry reset; any other result for this request is
                // ignored.
                if (resultCode == 0) {
                    presenter.onRetryResult();
                }
                break;
            }
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Provider and return a CreateTripComponent, or these
        // casts throw ClassCastException; the module receives this fragment.
        component = ((CreateTripComponent) ((Provider) getActivity()).get()).getConfirmComponentBuilder()
                .setModule(new ConfirmModule(this))
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and depends on onAttach having built component;
        // without it presenter and router stay null.
        component.inject(this);
        addComponent(component.getSummaryView());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_trip_confirmation_fragment, container, false);
        autoLayout = view.findViewById(R.id.confirm_auto_layout);
        manualLayout = view.findViewById(R.id.confirm_manual_layout);
        autoRadio = (RadioButton) view.findViewById(R.id.confirm_auto_radio);
        manualRadio = (RadioButton) view.findViewById(R.id.confirm_manual_radio);
        doneButton = (Button) view.findViewById(R.id.confirm_done_btn);

        autoLayout.setOnClickListener(new AutoClickListener());
        manualLayout.setOnClickListener(new ManualClickListener());
        doneButton.setOnClickListener(new DoneClickListener());

        // Neither option looks selected until the presenter reports the stored flag through
        // setAutoConfirmSelected.
        autoLayout.setActivated(false);
        manualLayout.setActivated(false);

        // The presenter starts only after all views are bound, because subscribe can call
        // setAutoConfirmSelected, enableDoneButton and setDoneButtonVisible as soon as its
        // observables emit.
        presenter.onCreate(savedInstanceState);
        presenter.subscribe();

        return view;
    }

    @Override public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Forwards the click; the presenter logs an analytics event and then runs the same
     * save-and-close path as onTripCreated.
     */
    private class DoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            presenter.onDoneClicked();
        }
    }

    private class ManualClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            presenter.onManualConfirmClicked();
        }
    }

    private class AutoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            presenter.onAutoConfirmClicked();
        }
    }
}
