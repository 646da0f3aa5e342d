/*
 * Renders the repeat-trip screen: route, price, seats, payment tip, date text, date list and
 * confirmation spinner. User input is forwarded to the presenter. Views are bound in onCreateView.
 * Injection, presenter creation, the dialog helper and the listeners all come later, in
 * onActivityCreated, so the presenter is non-null only from that point. The date argument set by
 * newInstance is handed to the presenter, which answers through the RepeatTripView methods.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.repeattrip.di.RepeatTripComponent;
import belvario.carpool.ride.share.repeattrip.di.RepeatTripFragmentComponent;
import belvario.carpool.ride.share.domain.TripOptions;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.createtrip.model.Trip;
import belvario.carpool.ride.share.ui.createtrip.repeat.adapter.RepeatDateAdapter;
import belvario.carpool.ride.share.ui.createtrip.repeat.adapter.RepeatDateHolder;
import belvario.carpool.ride.share.ui.createtrip.repeat.model.RepeatTripDate;
import belvario.carpool.ride.share.ui.serviceclosedwarning.ServiceClosedWarningActivity;
import belvario.carpool.ride.share.ui.widgets.DateTimePresenter;
import belvario.carpool.ride.share.ui.widgets.PickerState;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.RouteView;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateAdapter;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * View: Repeat trip
 */

public class RepeatTripFragment extends BaseFragment implements RepeatTripPresenter.RepeatTripView {

    private static final String EXTRA_TRIP_DATE = "extra_trip_date";
    /**
     * Links the startActivityForResult call in openServiceClosedWarning to the check in
     * onActivityResult. Both must use this same value.
     */
    private static final int REQUEST_SERVICE_CLOSED_WARNING = 12345;

    /**
     * Package-private so the fragment component's inject can set it. It stays null before
     * onActivityCreated.
     */
    RepeatTripPresenter presenter;

    private View progressView;
    private View contentView;
    private RouteView routeView;
    private TextView priceView;
    private TextView seatsView;
    private TextView onlinePaymentTip;
    private DecimalFormat priceFormat;
    private Button createButton;
    private AppCompatSpinner confirmationSpinner;
    private TextView dateView;
    private DelegateAdapter datesAdapter;
    private View addDateButton;
    private DateTimePresenter dialogProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pattern keeps at most one fractional digit and drops trailing zeros, using the
        // default locale's separator. For example, 12.34 formats as 12.3 and 10.0 as 10.
        priceFormat = new DecimalFormat("###.#");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.repeat_trip_fragment, container, false);
        progressView = view.findViewById(R.id.repeat_trip_progress);
        contentView = view.findViewById(R.id.repeat_trip_container);
        routeView = (RouteView) view.findViewById(R.id.repeat_trip_route_view);
        priceView = (TextView) view.findViewById(R.id.repeat_trip_price);
        seatsView = (TextView) view.findViewById(R.id.repeat_trip_seats);
        onlinePaymentTip = (TextView) view.findViewById(R.id.online_payment_tip);
        createButton = (Button) view.findViewById(R.id.repeat_trip_create_btn);
        dateView = (TextView) view.findViewById(R.id.repeat_trip_date);
        addDateButton = view.findViewById(R.id.repeat_trip_add_date_button);
        confirmationSpinner = (AppCompatSpinner) view.findViewById(R.id.repeat_trip_confirmation_type);
        // The adapter puts the automatic option at index 0 and the manual option at index 1; the
        // spinner listener and showTrip both rely on this order.
        confirmationSpinner.setAdapter(createConfirmationAdapter());

        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true);
        setupToolbar(view);
        applyStatusBarColor();
        setupDatesList(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dagger2 fragment injection
        RepeatTripFragmentComponent fragmentComponent =
                ((RepeatTripComponent) ((Provider) getActivity()).get())
                        .createFragmentComponentBuilder().setFragment(this).build();
        // The host activity's get must return a RepeatTripComponent, or the cast above fails.
        fragmentComponent.inject(this);
        // Attach screen
        addComponent(fragmentComponent.getPresenterView());
        // Attach Dagger2 managed components
        addComponent(fragmentComponent.getViewComponent());
        // Attach Presenter
        presenter.onCreate(savedInstanceState);
        // Initialize controllers
        dialogProvider = new DateTimePresenter(getContext(),new RepeatDateDialogListener());
        // The dialog helper is built before loadTripDate, because the presenter may answer with
        // setTripDate, which uses that helper.
        presenter.loadTripDate(getTripDate());

        // Every listener calls the presenter, so they are attached only after injection has set
        // it.
        setupListeners();
    }

    private void setupListeners() {
        confirmationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0, the automatic option, maps to true; index 1, manual, maps to false.
                boolean confirmationType = position == 0;
                presenter.onConfirmationTypeChanged(confirmationType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCreateClicked();
            }
        });
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onDateClicked();
            }
        });
        addDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAddDateClicked();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code counts. A cancel or any other request just
        // passes through to super.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SERVICE_CLOSED_WARNING) {
            presenter.onServiceClosedAccepted();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(21)
    private void applyStatusBarColor() {
        // The status bar colour can only be set on API 21 and above. The TargetApi annotation
        // covers the calls inside this guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            getActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            // When the theme attribute resolves to a colour, data holds the packed colour value
            // that is applied to the window.
            final int color = typedValue.data;
            getActivity().getWindow().setStatusBarColor(color);
        }
    }

    private ArrayAdapter<String> createConfirmationAdapter() {
        String[] dataSet = new String[]{getString(R.string.confirmation_type_spinner_auto), getString(R.string.confirmation_type_spinner_manual)};
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, android.R.id.text1, dataSet);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        return spinnerAdapter;
    }

    private long getTripDate() {
        // The fragment must be created through newInstance. Otherwise getArguments returns null.
        return getArguments().getLong(EXTRA_TRIP_DATE);
    }

    private PickerState buildRoute(Trip trip) {
        // Maps the pickup name to the title, the dropoff name to the hint and the luggage flag to
        // the enabled state.
        return PickerState.newBuilder()
                .setTitle(trip.getPickup().name())
                .setHint(trip.getDropoff().name())
                .setEnabled(trip.isLuggageAllowed())
                .build();
    }

    private void setupToolbar(View layout){
        Toolbar toolbar = (Toolbar)layout.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
        toolbar.setTitle(getString(R.string.copy_trip));
    }

    private void setupDatesList(View view) {
        RecyclerView datesList = (RecyclerView) view.findViewById(R.id.repeat_trip_dates_recycler_view);
        datesList.setLayoutManager(new LinearLayoutManager(getContext()));
        datesAdapter = new DelegateAdapter();
        // Each row's select and remove actions are forwarded to the presenter with the row's date.
        datesAdapter.registerDelegate(new RepeatDateAdapter(new RepeatDateHolder.RepeatDateListener() {
            @Override
            public void onSelect(RepeatTripDate date) {
                presenter.selectDate(date);
            }

            @Override
            public void onRemove(RepeatTripDate date) {
                presenter.removeDate(date);
            }
        }));
        datesList.setAdapter(datesAdapter);
    }

    /**
     * Stores the date under the same key that getTripDate reads.
     */
    public static Fragment newInstance(long date) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TRIP_DATE, date);
        Fragment fragment = new RepeatTripFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showDiscount(TripOptions options) {
        // A non-zero discount takes precedence, even on a round trip; for example, an amount of 5
        // shows the tip with 5%. Without a discount, a round trip shows the availability tip, and
        // any other trip hides it.
        if (options.getDiscount().amount() != 0) {
            onlinePaymentTip.setVisibility(View.VISIBLE);
            String discount = priceFormat.format(options.getDiscount().amount()) + "%";
            onlinePaymentTip.setText(getString(R.string.online_payment_discount, discount));
        } else if (options.isRoundTrip()) {
            onlinePaymentTip.setVisibility(View.VISIBLE);
            onlinePaymentTip.setText(R.string.online_payment_available);
        } else {
            onlinePaymentTip.setVisibility(View.GONE);
        }
    }

    // RepeatTripPresenter.RepeatTripView
    @Override
    public void showTrip(Trip trip) {
        routeView.setRoute(buildRoute(trip));
        priceView.setText(trip.getPrice().toString());
        seatsView.setText(getString(R.string.copy_trip_seats, trip.getSeats()));
        showDiscount(trip.getOption());

        // The trip note is used as the date text, which also decides whether the create button is
        // enabled.
        setDateText(trip.getNote());

        // A trip that disallows smoking selects index 1, the manual option; otherwise index 0, the
        // automatic option, is selected.
        int typePosition = !trip.isSmokingAllowed() ? 1 : 0;
        confirmationSpinner.setSelection(typePosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true consumes the home press, so super never handles it.
            presenter.onNavigateUp();
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showProgress() {
        // showProgress and showContent always toggle the two views in opposite directions, so
        // exactly one of them is visible.
        contentView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        progressView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingDialog() {
        // Skipped while the fragment is not attached, for example when a callback arrives after it
        // was removed.
        if (isAdded()) {
            ProgressDialogFragment.showDefault(getChildFragmentManager());
        }
    }

    @Override
    public void openServiceClosedWarning() {
        Intent intent = new Intent(getContext(), ServiceClosedWarningActivity.class);
        startActivityForResult(intent, REQUEST_SERVICE_CLOSED_WARNING);
    }

    @Override
    public void hideLoadingDialog() {
        if (isAdded()) {
            ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
        }
    }

    @Override
    public void setDates(List<? extends ListItem> dates) {
        datesAdapter.setItems(dates);
    }

    @Override
    public void setTripDate(long date) {
        // Rather than setting any text, this opens the date picker preset to the given value.
        dialogProvider.showPicker(date);
    }

    @Override
    public void setDateText(String text) {
        dateView.setText(text);
        // The create button is enabled only when the text is neither null nor empty.
        createButton.setEnabled(!StringUtils.isNullOrEmpty(text));
    }

    /**
     * Only onSelected is overridden; dismissing the dialog keeps the base callback's behaviour.
     */
    private class RepeatDateDialogListener extends DialogProvider.SelectionCallback {

        @Override
        public void onSelected(long selectedValue) {
            presenter.onDateDialogConfirmed(selectedValue);
        }
    }
}
