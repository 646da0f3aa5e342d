/*
 * Drives the first step of creating a trip. The user picks start and end points, a departure date
 * and a return date, and adjusts a price; the fragment also shows ride suggestions and a
 * repeat-trip option. The order is fixed: onAttach builds the component, onCreate injects the
 * presenters, and onCreateView binds the views and then either seeds the route presenter from the
 * arguments or restores its state. User actions go from the inner listener classes to the
 * presenters, which call back into the view methods here, such as showRoute and showPrice.
 * Long.MIN_VALUE marks an unset date or location id throughout.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.NavigationComponent;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.createtrip.inject.CreateTripComponent;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.createtrip.CreateTripContract;
import belvario.carpool.ride.share.ui.createtrip.firststep.price.PricePresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.repeat.CreateTripRepeatPresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.route.FirstStepPresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.suggestions.TripSuggestionsView;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;
import belvario.carpool.ride.share.ui.createtrip.model.Route;
import belvario.carpool.ride.share.ui.locations.LocationsActivity;
import belvario.carpool.ride.share.ui.review.RideConfirmViewGroup;
import belvario.carpool.ride.share.ui.serviceclosedwarning.ServiceClosedWarningActivity;
import belvario.carpool.ride.share.ui.widgets.BlockedPlateView;
import belvario.carpool.ride.share.ui.widgets.DateAndTimePickerTextView;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.FromToPickerView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.TextOutputLayout;
import belvario.carpool.ride.share.ui.widgets.ValueEditView;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.util.DateFormatter;

import java.util.List;

import javax.inject.Inject;

public class CreateTripFirstStepFragment extends BaseFragment implements
        CreateTripContract.CreateTripContractView,
        TripSuggestionsView.SuggestionsCallback,
        FirstStepPresenter.FirstStepView,
        PricePresenter.PriceView,
        CreateTripRepeatPresenter.RepeatView
{

    /**
     * Keys written by createArguments and read in onCreateView; the two time keys are read with a
     * Long.MIN_VALUE default, so a bundle that lacks them means no departure time.
     */
    private static final String BUNDLE_FROM = "fromId";
    private static final String BUNDLE_TO = "toId";
    private static final String BUNDLE_TO_TIME_DAY = "start_day";
    private static final String BUNDLE_TO_TIME = "start_time";

    /**
     * The injected fields stay null until component.inject runs in onCreate, so no view callback
     * may use them before then.
     */
    @Inject
    CreateTripContract createTripPresenter;
    @Inject
    TripSuggestionsView confirmationPresenter;
    @Inject
    CreateTripRepeatPresenter repeatPresenter;
    @Inject
    FirstStepPresenter firstStepPresenter;
    @Inject
    PricePresenter pricePresenter;
    @Inject
    DateFormatter dateFormatter;

    /**
     * Built only once, in onAttach, and kept across later attaches. It supplies injection, the
     * extra components passed to addComponents, and the trip repository for the confirm view.
     */
    private CreateTripComponent component;

    /**
     * The "to" widgets hold the departure date and the "from" widgets hold the return date, as
     * showDepartureDatePicker and showReturnDatePicker show.
     */
    private DateAndTimePickerTextView toDatePicker;
    private DateAndTimePickerTextView fromDatePicker;
    private TextOutputLayout toDateLayout;
    private TextOutputLayout fromDateLayout;

    private TextView priceLabel;
    private TextView repeatTripButton;
    private ViewGroup priceBlock;
    private ProgressBar priceProgress;
    private FromToPickerView fromToPicker;
    private RideConfirmViewGroup rideConfirmView;
    private ValueEditView priceEdit;
    private ViewGroup priceRow;
    private View priceRetryBlock;
    private View dateAndPriceContainer;

    /**
     * The extras are expected in the shape built by createArguments.
     */
    public static Fragment newInstance(Bundle extras) {
        CreateTripFirstStepFragment fragment = new CreateTripFirstStepFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Formats the day, the full month name and the time of day. Showing a value also
     * hides any date error.
     */
    private void showToDate(long time) {
        String date = "";
        // Long.MIN_VALUE marks an unset date
        if (time != Long.MIN_VALUE) {
            date = dateFormatter.formatDateTime(getActivity(), "dd MMMM", time);
        }
        toDatePicker.setDateAndTime(date);
        hideToDateError();
    }

    /**
     * Same as showToDate but for the return date picker; Long.MIN_VALUE leaves the field empty.
     */
    private void showFromDate(long time) {
        String date = "";
        if (time != Long.MIN_VALUE) {
            date = dateFormatter.formatDateTime(getActivity(), "dd MMMM", time);
        }
        fromDatePicker.setDateAndTime(date);
        hideFromDateError();
    }

    @Override
    public void showDepartureDatePicker(long from, long to) {
        toDatePicker.showDatePicker(from, to);
    }

    @Override
    public void showReturnDatePicker(long from, long to) {
        fromDatePicker.showDatePicker(from, to);
    }

    @Override
    public void showTimeSlots(long day, int time) {
        // Passes the chosen day and time slot to the departure picker.
        toDatePicker.onIntervalSelected(day, time);
    }

    /**
     * The divider under the destination field is shown only while the date and price section is
     * visible; onCreateView starts it hidden.
     */
    private void setDateAndPriceVisible(boolean visible) {
        dateAndPriceContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        fromToPicker.setToDividerVisible(visible);
    }

    @Override
    public void showTrip(TripOffer rideOptions) {
        //do nothing
    }

    @Override
    public void showSuggestions(List<ProfileInfo> trips) {
        rideConfirmView.setData(trips);
    }

    @Override
    public void showRepeatOption(boolean visible, String tripDate) {
        repeatTripButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        repeatTripButton.setText(tripDate);
    }

    /**
     * The searching flag drives the field's error indicator, which is how showToLocationRequired
     * flags a missing destination.
     */
    @Override
    public void setToSearching(boolean searching) {
        fromToPicker.setToErrorVisible(searching);
    }

    @Override
    public void setFromSearching(boolean searching) {
        fromToPicker.setFromErrorVisible(searching);
    }

    @Override
    public void openToLocationSearch(long from) {
        // Passes the already chosen start id and -1L for the side being picked; request code 101
        // is answered in onActivityResult.
        startActivityForResult(LocationsActivity.createIntent(getContext(), R.string.search_placeholder_to, from, -1L), 101);
    }

    @Override
    public void openFromLocationSearch(long to) {
        // Mirror of the destination search, passing -1L as the start id and the destination id. It
        // uses request code 100.
        startActivityForResult(LocationsActivity.createIntent(getContext(), R.string.search_placeholder_from, -1L, to), 100);
    }

    @Override
    public void showRoute(Route route) {
        // The places are written first. Dates are written last, and each date write also clears
        // its error.
        setFromPlace(route.getFrom());
        setToPlace(route.getTo());
        // The dates and price appear only once both ends are set. The price also needs a departure
        // time, and only then is a price requested. For example, if the start is set and the
        // destination is null, the section is hidden and no price load happens.
        boolean isDateAndPriceVisible = route.getFrom() != null && route.getTo() != null;
        setDateAndPriceVisible(isDateAndPriceVisible);
        boolean priceBlockVisible = isDateAndPriceVisible
                && route.getDepartureTime() != Long.MIN_VALUE;
        setPriceBlockVisible(priceBlockVisible);
        if (priceBlockVisible) {
            pricePresenter.loadPrice();
        }
        showToDate(route.getDepartureTime());
        showFromDate(route.getArrivalTime());
    }

    /**
     * A hidden price row is GONE, while the price block is only INVISIBLE and keeps its space. The
     * label is always shown and the retry block always hidden, which clears any state left by
     * showError.
     */
    private void setPriceBlockVisible(boolean visible) {
        priceRow.setVisibility(visible ? View.VISIBLE : View.GONE);
        priceLabel.setVisibility(View.VISIBLE);
        priceBlock.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        priceRetryBlock.setVisibility(View.INVISIBLE);
    }

    /**
     * A null meetpoint empties the text but leaves the error flag as it is; only a chosen point
     * clears the error.
     */
    private void setFromPlace(Meetpoint from) {
        fromToPicker.setFrom(from == null ? "" : from.name());
        if (from != null) {
            fromToPicker.setFromErrorVisible(false);
        }
    }

    private void setToPlace(Meetpoint to) {
        fromToPicker.setTo(to == null ? "" : to.name());
        if (to != null) {
            fromToPicker.setToErrorVisible(false);
        }
    }

    @Override
    public void setFromLocationSelected(boolean fromRouteChange) {
        //do nothing
    }

    @Override
    public void showMessage(String description) {
        //do nothing
    }

    @Override
    public void showLoadingDialog() {
        ProgressDialogFragment.showDefault(getChildFragmentManager());
    }

    @Override
    public void hideLoadingDialog() {
        ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
    }

    @Override
    public void showTimeCheckPassed() {
        //do nothing
    }

    /**
     * The missing-time error and the past-date error share the departure layout, so whichever is
     * shown last sets the text.
     */
    @Override
    public void showDepartureTimeError() {
        toDateLayout.setErrorText(getString(R.string.set_departure_time));
        toDateLayout.setErrorVisible(true);
    }

    @Override
    public void showToDateError() {
        toDateLayout.setErrorText(getString(R.string.old_date_error));
        toDateLayout.setErrorVisible(true);
    }

    @Override
    public void showFromDateError() {
        fromDateLayout.setErrorText(getString(R.string.return_date_error));
        fromDateLayout.setErrorVisible(true);
    }

    @Override
    public void hideToDateError() {
        toDateLayout.setErrorVisible(false);
    }

    @Override
    public void hideFromDateError() {
        fromDateLayout.setErrorVisible(false);
    }

    @Override
    public void showDateInPastError() {
        showToDateError();
    }

    @Override
    public void showReturnBeforeDepartureError() {
        showFromDateError();
    }

    @Override
    public void showToLocationRequired() {
        setToSearching(true);
    }

    @Override
    public void openServiceClosedWarning() {
        // Request code 103: on RESULT_OK, onActivityResult asks the create-trip presenter to
        // proceed.
        Intent intent = new Intent(getContext(), ServiceClosedWarningActivity.class);
        startActivityForResult(intent, 103);
    }

    /**
     * All four keys are always written. The Long.MIN_VALUE defaults used when reading apply only
     * to bundles built some other way.
     */
    public static Bundle createArguments(long fromId, long toId, long toDay, long toTime) {
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_FROM, fromId);
        bundle.putLong(BUNDLE_TO, toId);
        bundle.putLong(BUNDLE_TO_TIME_DAY, toDay);
        bundle.putLong(BUNDLE_TO_TIME, toTime);
        return bundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Cancelled location searches and dialogs change
        // nothing, and super is always called afterwards.
        if (resultCode == Activity.RESULT_OK) {
            long tripId;
            switch (requestCode) {
                case 100:
                    // A returned id of Long.MIN_VALUE means no location was chosen, so the
                    // presenter is not updated.
                    tripId = LocationsActivity.getResultLocationId(data);
                    if (tripId != Long.MIN_VALUE) {
                        firstStepPresenter.onFromIdRestored(tripId);
                    }
                    break;
                case 101:
                    tripId = LocationsActivity.getResultLocationId(data);
                    if (tripId != Long.MIN_VALUE) {
                        firstStepPresenter.onToIdRestored(tripId);
                    }
                    break;
                case 102:
                    // Code 102 is the request code used by the no-price dialog in showNoPrice.
                    pricePresenter.reloadPrice();
                    break;
                case 103:
                    // Case 103 has no break and falls into default, which only breaks.
                    createTripPresenter.onCreateTripRequested();
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (component == null) {
            // The host activity must implement Provider and return a NavigationComponent;
            // otherwise the casts throw ClassCastException. The fragment passes itself as the
            // view.
            component = ((NavigationComponent) ((Provider) getActivity()).get())
                    .getHistorySubcomponentBuilder().setView(this).build();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and component registration come before super.onCreate, so the fields are
        // already set when it runs.
        component.inject(this);
        addComponents(component.getComponents());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.create_trip_first_step_fragment, container, false);

        BlockedPlateView blockedPlateView = (BlockedPlateView) v.findViewById(R.id.blocked_plate);
        // The blocked-plate view is always switched on here.
        blockedPlateView.setVisible(true);

        rideConfirmView = (RideConfirmViewGroup) v.findViewById(R.id.create_trip_ride_confirm_view);
        // Requires the component from onAttach.
        rideConfirmView.initComponent(component.getTripRepository());

        fromToPicker = (FromToPickerView) v.findViewById(R.id.from_to_picker);
        // The start and end fields send clicks to the route presenter through RouteListener.
        fromToPicker.setListener(new RouteListener());
        fromToPicker.setToDividerVisible(false);

        dateAndPriceContainer = v.findViewById(R.id.date_and_price_container);

        toDateLayout = (TextOutputLayout) v.findViewById(R.id.date_to_layout);
        toDatePicker = (DateAndTimePickerTextView) v.findViewById(R.id.date_to);
        toDatePicker.setListener(new ToDateListener());
        toDatePicker.setHintText(getString(R.string.create_trip_when_hint));

        fromDateLayout = (TextOutputLayout) v.findViewById(R.id.date_from_layout);
        fromDatePicker = (DateAndTimePickerTextView) v.findViewById(R.id.date_from);
        fromDatePicker.setListener(new FromDateListener());
        fromDatePicker.setHintText(getString(R.string.create_trip_when_return_hint));

        priceRow = (ViewGroup) v.findViewById(R.id.price_row);
        priceRetryBlock = v.findViewById(R.id.price_retry_block);
        // The retry block is shown by showError and reloads the price when tapped.
        priceRetryBlock.setOnClickListener(new RetryPriceListener());
        priceLabel = (TextView) v.findViewById(R.id.price_label);
        priceBlock = (ViewGroup) v.findViewById(R.id.price_block);
        priceEdit = (ValueEditView) v.findViewById(R.id.price_picker);
        priceEdit.setIncreaseClickListener(new PriceIncreaseListener());
        priceEdit.setDecreaseClickListener(new PriceDecreaseListener());
        priceProgress = (ProgressBar) v.findViewById(R.id.price_progress);

        Button button = (Button) v.findViewById(R.id.create_trip);
        button.setOnClickListener(new CreateTripClickListener());

        repeatTripButton = (TextView) v.findViewById(R.id.repeat_trip_btn);
        repeatTripButton.setOnClickListener(new RepeatTripClickListener());

        setupToolbar(v);

        // On a fresh start the presenter is seeded from the arguments. getLong on the two point
        // ids returns 0 if the key is missing. The fifth argument is always Long.MIN_VALUE. With
        // no arguments nothing is seeded. After recreation, the presenter rebuilds its own saved
        // state instead.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                firstStepPresenter.onPointsChanged(
                        getArguments().getLong(BUNDLE_FROM),
                        getArguments().getLong(BUNDLE_TO),
                        getArguments().getLong(BUNDLE_TO_TIME_DAY, Long.MIN_VALUE),
                        getArguments().getLong(BUNDLE_TO_TIME, Long.MIN_VALUE),
                        Long.MIN_VALUE
                );
            }
        } else {
            firstStepPresenter.restoreState(savedInstanceState);
        }
        return v;
    }

    @Override
    public void onResume() {
        // The presenters are resumed only after the base class has finished its own onResume.
        super.onResume();
        firstStepPresenter.onResume();
        repeatPresenter.onResume();
        confirmationPresenter.onResume();
    }

    /**
     * Requires an AppCompatActivity host. The toolbar becomes the support action bar, and
     * DISPLAY_SHOW_CUSTOM alone means only the custom title view is displayed.
     */
    private void setupToolbar(View v) {
        Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setCustomView(R.layout.toolbar_title_view);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.toolbar_custom_title);
        title.setText(R.string.create);
        TextView subTitle = (TextView) actionBar.getCustomView().findViewById(R.id.toolbar_sub_title);
        subTitle.setText(R.string.create_trip_sub_title);
    }

    /**
     * Passes the clicks on the route picker to the route presenter; the swap click requests time
     * slots.
     */
    private class RouteListener implements FromToPickerView.PickerListener {

        @Override
        public void onFromClicked() {
            firstStepPresenter.onFromLocationRequested();
        }

        @Override
        public void onToClicked() {
            firstStepPresenter.onToLocationRequested();
        }

        @Override
        public void onSwapClicked() {
            firstStepPresenter.onTimeSlotsRequested();
        }

    }

    /**
     * Listener for the departure date. A clear click is ignored here, so the departure date cannot
     * be cleared through it.
     */
    private class ToDateListener implements DateAndTimePickerTextView.Listener {

        @Override
        public void onDateClicked() {
            firstStepPresenter.onDepartureDateRequested();
        }

        @Override
        public void onClearClicked() {
            // do nothing
        }

        @Override
        public void onDateSelected(long date) {
            firstStepPresenter.onDepartureDateSelected(date);
        }

    }

    /**
     * Listener for the return date. Clearing it asks the presenter to reload the return times.
     */
    private class FromDateListener implements DateAndTimePickerTextView.Listener {

        @Override
        public void onDateClicked() {
            firstStepPresenter.onReturnDateRequested();
        }

        @Override
        public void onClearClicked() {
            firstStepPresenter.loadReturnTimes();
        }

        @Override
        public void onDateSelected(long date) {
            firstStepPresenter.onReturnDateSelected(date);
        }

    }

    /**
     * Replaces the loading spinner with the price editor. The step buttons are enabled or disabled
     * from the price's min and max flags.
     */
    @Override
    public void showPrice(Price price) {
        priceProgress.setVisibility(View.GONE);
        priceEdit.setVisibility(View.VISIBLE);
        priceEdit.setValue(price.toString());
        priceEdit.setIncreaseBtnEnabled(!price.isAboveMinAmount());
        priceEdit.setDecreaseBtnEnabled(!price.isBelowMaxAmount());
    }

    /**
     * Colours the price by the level the presenter reports: red for high, black for medium and the
     * primary colour for low.
     */
    @Override
    public void showHighPrice() {
        priceEdit.setTextColor(getResources().getColor(R.color.contrast_red));
    }

    @Override
    public void showMediumPrice() {
        priceEdit.setTextColor(getResources().getColor(android.R.color.black));
    }

    @Override
    public void showLowPrice() {
        priceEdit.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Uses request code 102, the same code onActivityResult answers with reloadPrice.
     */
    @Override
    public void showNoPrice() {
        new DialogProvider.SimpleBuilder()
                .setTitleRes(R.string.high_price_dialog_title)
                .setMessageRes(R.string.high_price_message)
                .setOkButtonRes(R.string.high_price_ok_btn)
                .show(getChildFragmentManager(), 102);
    }

    public void onPriceUnchanged() {
        //do nothing
    }

    /**
     * When the flag is true, the spinner shows, the editor is hidden, the retry block is hidden
     * and the label is shown. When it is false, the editor shows and the spinner is gone, while
     * the label and retry block are left as they were. The price block is made visible either way.
     */
    @Override
    public void showLoading(boolean retainPriceLabelAndPrice) {
        if (retainPriceLabelAndPrice) {
            priceRetryBlock.setVisibility(View.INVISIBLE);
            priceLabel.setVisibility(View.VISIBLE);
        }
        priceBlock.setVisibility(View.VISIBLE);
        priceProgress.setVisibility(retainPriceLabelAndPrice ? View.VISIBLE : View.GONE);
        priceEdit.setVisibility(retainPriceLabelAndPrice ? View.GONE : View.VISIBLE);
    }

    /**
     * The error type is ignored. Label and block become INVISIBLE so the layout keeps its size,
     * and the retry block takes their place.
     */
    @Override
    public void showError(EmptyView.Type type) {
        priceLabel.setVisibility(View.INVISIBLE);
        priceBlock.setVisibility(View.INVISIBLE);
        priceRetryBlock.setVisibility(View.VISIBLE);
    }

    /**
     * The clicked label is ignored; increasing asks the presenter for the next price and volume.
     */
    private class PriceIncreaseListener implements ValueEditView.ValueEditListener {

        @Override
        public void onValueClicked(String label) {
            pricePresenter.loadPriceAndVolume();
        }

    }

    /**
     * Decreasing asks the presenter for the previous price; the label is ignored.
     */
    private class PriceDecreaseListener implements ValueEditView.ValueEditListener {

        @Override
        public void onValueClicked(String label) {
            pricePresenter.loadPreviousPrice();
        }

    }

    /**
     * Repeats the first price load after an error.
     */
    private class RetryPriceListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            pricePresenter.loadPrice();
        }

    }

    /**
     * The create button only asks the create-trip presenter for its edit steps; the fragment does
     * no validation here.
     */
    private class CreateTripClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            createTripPresenter.loadEditSteps();
        }

    }

    /**
     * Passes a tap on the repeat-trip option to the repeat presenter, which opens the user's
     * trips.
     */
    private class RepeatTripClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            repeatPresenter.openMyTrips();
        }

    }

}
