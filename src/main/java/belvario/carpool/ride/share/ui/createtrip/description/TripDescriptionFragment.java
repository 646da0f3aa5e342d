/*
 * Hosts the trip-description step of trip creation: an editable description with a length counter,
 * a continue button, and progress or empty-state views. Lifecycle setup matches the confirmation
 * step: onAttach builds the component, onCreate injects, and onCreateView binds the views and
 * calls presenter.onCreate. Every text change and focus change goes to the presenter, and continue
 * or onTripCreated runs validation followed by submission. The keyboard is requested 100 ms after
 * resume; on pause the pending request is cancelled and the keyboard is hidden.
 */
package belvario.carpool.ride.share.ui.createtrip.description;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.createtrip.description.DescriptionComponent;
import belvario.carpool.ride.share.createtrip.description.DescriptionModule;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.createtrip.CreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.TripCreatedListener;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.HelperTextInputLayout;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.util.KeyboardUtils;

public class TripDescriptionFragment extends BaseFragment
        implements TripDescriptionPresenter.TripDescriptionView, TripCreatedListener {
    /**
     * Package-private so TripDescriptionInjector can assign it; it stays null until onCreate
     * injects.
     */
    TripDescriptionPresenter presenter;
    CreateTripView router;

    private EditText descriptionText;
    private Button continueButton;
    private ProgressBar progressView;
    private EmptyView emptyView;
    private DescriptionComponent component;
    private HelperTextInputLayout inputLayout;

    /**
     * A single shared instance, so onPause can remove exactly the callback that onResume posted.
     */
    private final Runnable keyboardTask = new KeyboardShowTask();

    private void hideKeyboard() {
        KeyboardUtils.hideKeyboard(descriptionText);
    }

    private class KeyboardShowTask implements Runnable {
        @Override
        public void run() {
            // The task runs after a delay, so it checks isAdded to avoid opening the keyboard once
            // the fragment has been removed.
            if(isAdded()) {
                KeyboardUtils.showKeyboard(descriptionText);
            }
        }
    }

    public static Fragment newInstance() {
        return new TripDescriptionFragment();
    }

    private void setupContinueButton(View view) {
        continueButton = (Button) view.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new ContinueClickListener());
    }

    private void setupDescriptionField(View view) {
        descriptionText = (EditText) view.findViewById(R.id.create_trip_description_text);
        // The watcher fires on every edit, including text set by setDescriptionText, and each
        // firing makes the presenter save the title.
        descriptionText.addTextChangedListener(new DescriptionTextWatcher());
        descriptionText.setOnFocusChangeListener(new FocusChangeListener());
    }

    @Override
    public void onTripCreated() {
        // Runs validation; an invalid description shows a toast instead of being submitted.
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
        // Reached only after the title has been submitted and the progress dialog dismissed.
        router.submitTrip();
    }

    @Override public void showDescriptionView() {
        // Replaces the loading or error state with the text field once the stored description
        // arrives.
        emptyView.setVisibility(View.GONE);
        descriptionText.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState(EmptyView.Type type) {
        // Leaves the description field's visibility unchanged; it only hides progress and shows
        // the empty view with the given type.
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setType(type);
    }

    @Override public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setContinueVisible(boolean visible) {
        continueButton.setVisibility(visible ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void setDescriptionText(String text) {
        descriptionText.setText(text);
    }

    @Override
    public void setMaxLength(int maxLength) {
        // Sets the counter's maximum and then recomputes the counter from the current text, so
        // existing text is measured against the new limit.
        inputLayout.setCounterMaxLength(maxLength);
        inputLayout.updateCounterFromEditText();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((CreateTripActivity) getActivity()).setTitles(
                getResources().getString(R.string.edit_trip_description_title), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1 is the request code passed to the progress dialog in showProgress()
        switch (requestCode) {
            case 1: {
                // Only result code 0 makes the presenter clear its subscriptions; any other result
                // is ignored.
                if(resultCode == 0){
                    presenter.onRetryResult();
                }
                break;
            }
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Provider and return a CreateTripComponent, or these
        // casts throw ClassCastException.
        component = ((CreateTripComponent) ((Provider) getActivity()).get()).getDescriptionComponentBuilder()
                .setModule(new DescriptionModule(this))
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needs the component built in onAttach; injection comes before super.onCreate so
        // presenter and router are set for every later callback.
        component.inject(this);
        addComponent(component.getView());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_trip_description_fragment, container, false);
        progressView = (ProgressBar) view.findViewById(R.id.progress_view);
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        inputLayout = (HelperTextInputLayout) view.findViewById(R.id.description_input_layout);
        // Views are bound before presenter.onCreate, because it calls setContinueVisible at once
        // and its subscriptions call setMaxLength and setDescriptionText.
        setupContinueButton(view);
        setupDescriptionField(view);
        presenter.onCreate(savedInstanceState);

        return view;
    }

    @Override public void onPause() {
        super.onPause();
        // Cancels a keyboard request still pending from onResume so it cannot run after the screen
        // is paused.
        descriptionText.removeCallbacks(keyboardTask);
        hideKeyboard();
    }

    @Override public void onResume() {
        super.onResume();
        descriptionText.requestFocus();
        // Focus is requested first; the keyboard task then runs 100 ms later against the focused
        // field.
        descriptionText.postDelayed(keyboardTask, 100);
    }

    @Override public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            presenter.onContinueClicked();
        }
    }

    private class DescriptionTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Passes the new text as a String on every change; the presenter starts one save
            // subscription per call.
            presenter.onDescriptionChanged(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    private class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Reports both gaining and losing focus; the presenter logs analytics only when focus
            // is gained.
            presenter.onFocusChanged(hasFocus);
        }
    }
}
