/*
 * Shows a trip from the driver's side and forwards every user action to a DriverTripInfoPresenter,
 * which updates the screen back through the DriverTripInfoView methods below. onCreateView binds
 * all view fields first. onActivityCreated then builds a TripInfoComponent from the host activity,
 * injects the presenter and image picker, and asks the presenter to load the trip. The edit,
 * repeat and cancel permissions each drive both a bottom button and an options-menu item. Results
 * from child activities and list dialogs come back through request codes in onActivityResult.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent;
import belvario.carpool.ride.share.tripinfo.di.TripInfoComponent;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.domain.TripAction;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.ui.bankcard.BankCardBindActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointActivity;
import belvario.carpool.ride.share.ui.meetpoint.SuggestedMeetPointsActivity;
import belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripDialog;
import belvario.carpool.ride.share.ui.tripinfo.model.TripPermissions;
import belvario.carpool.ride.share.ui.tripinfo.model.TripViewer;
import belvario.carpool.ride.share.ui.tripinfo.widget.TripBindCardPlateView;
import belvario.carpool.ride.share.ui.tripinfo.widget.ViewerAvatarsView;
import belvario.carpool.ride.share.ui.widgets.TextViewCompat;
import belvario.carpool.ride.share.ui.widgets.TripPointsView;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarEmptyViewModel;
import belvario.carpool.ride.share.util.DimensionUtils;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

public class DriverTripInfoFragment extends AbstractTripInfoFragment
        implements Provider,
        ImagePicker.ImagePickListener,
        DriverTripInfoPresenter.DriverTripInfoView {


    /**
     * Built in onActivityCreated, so it is null before then; get() and getComponent() return it as
     * is.
     */
    private TripInfoComponent tripInfoComponent;
    /**
     * Set by DriverFragmentInjector or by injection; every presenter call in this class goes
     * through getTripPresenter(), which returns this field.
     */
    DriverTripInfoPresenter presenter;
    ImagePicker imagePresenter;

    private TextView endpointsText;
    private View endpointsLayout;
    private TextView tripPriceText;
    private TextView endpointsPriceText;
    private View onlinePaymentDiscountLayout;
    private TextView onlinePaymentDiscountTitle;
    private View bookingWarningLayout;
    private TextViewCompat bookingWarningText;
    private View appealLayout;
    private Button appealButton;
    private TextView appealText;
    private View bottomButtonsLayout;
    private View cancelTripButton;
    private View repeatTripButton;
    private View editTripButton;
    private View blockedPlateLayout;
    private TripBindCardPlateView bindCardPlateView;

    private View viewersAvatarsLayout;
    private ViewerAvatarsView viewerAvatarsView;
    private TextView driverViewersEmpty;
    private TextView driverViewersCount;

    /**
     * These three flags mirror the last value passed to each set...Allowed method;
     * onPrepareOptionsMenu reads them to show or hide the matching menu items.
     */
    private boolean editTripAllowed;
    private boolean repeatTripAllowed;
    private boolean cancelTripAllowed;

    /**
     * Kept so that setLabelsSeparatorVisible can look up the separator on demand instead of
     * holding it in a field.
     */
    private View rootView;

    /**
     * Used both as the request code for the list dialogs in showListDialog and as the case in
     * onActivityResult that reads the chosen status result.
     */
    private static final int REQUEST_CHANGE_TRIP_STATUS = 2;
    /**
     * Shared by the select and the suggested meet-point screens, so onActivityResult parses both
     * results with SelectMeetPointActivity.getResultMeetPoint.
     */
    private static final int REQUEST_SELECT_MEET_POINT = 3;
    private static final int REQUEST_BIND_CARD = 4;

    /**
     * Stores the trip id, location id and action in the arguments; of these, this class itself
     * reads only the location id, in getLocationId.
     */
    public static Fragment newInstance(long tripId, long locationId, TripAction action) {
        Fragment fragment = new DriverTripInfoFragment();
        Bundle args = new Bundle();
        args.putLong("extra_trip_id", tripId);
        args.putLong("extra_location_id", locationId);
        args.putSerializable("trip_action", action);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the container if at least one of the three buttons is visible. For example, with edit
     * GONE, repeat VISIBLE and cancel GONE, the layout becomes VISIBLE; with all three GONE it
     * becomes GONE. Each set...Allowed method calls this after changing its own button.
     */
    private void updateBottomButtonsVisibility() {
        boolean visible = editTripButton.getVisibility() == View.VISIBLE
                || repeatTripButton.getVisibility() == View.VISIBLE
                || cancelTripButton.getVisibility() == View.VISIBLE;
        bottomButtonsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRoute(String from, String to) {
        // The format string takes two arguments, filled in order with the start and end of the
        // route.
        String format = getString(R.string.create_trip_price_route_label);
        endpointsText.setText(String.format(format, from, to));
    }

    @Override
    public void showAppealInfo(String text, String appealTitle) {
        appealText.setText(text);
        appealButton.setText(appealTitle);

        appealLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTripDetails(TripPermissions permissions) {
        // The secondary text is shown on every call, whatever the permission flags say.
        endpointsPriceText.setVisibility(View.VISIBLE);
        endpointsPriceText.setText(permissions.getSecondaryText());

        // When enabled, the discount block appears, with an HTML description that includes the
        // help text if isVisible is true, or else a plain online-payment-available line. When not
        // enabled, the block is hidden.
        if (permissions.isEnabled()) {
            onlinePaymentDiscountLayout.setVisibility(View.VISIBLE);
            if (permissions.isVisible()) {
                String title = getResources().getString(
                        R.string.driver_online_payment_discount_description,
                        permissions.getHelpText()
                );
                onlinePaymentDiscountTitle.setText(Html.fromHtml(title));
            } else {
                onlinePaymentDiscountTitle.setText(getResources().getString(R.string.online_payment_available));
            }
        } else {
            onlinePaymentDiscountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.trip_info_driver_fragment;
    }

    @Override
    public void showCommentsEmpty() {
        super.showCommentsEmpty();
        // The base class makes the empty state visible first; then only the label text is swapped
        // for the driver's wording.
        getCommentsEmptyLabel().setText(R.string.trip_comments_driver_empty);
    }

    @Override
    public void hideTripPrice() {
        tripPriceText.setVisibility(View.GONE);
    }


    public TripInfoComponent getComponent() {
        return tripInfoComponent;
    }

    @Override
    public void showCars(CarEmptyViewModel ownCarsEmpty, CarEmptyViewModel passengerCarsEmpty) {
        super.showCars(ownCarsEmpty, passengerCarsEmpty);
        // Marks the cars view as the current profile's, because the viewer of this screen is the
        // driver.
        getCarsView().setIsCurrentProfile(true);
    }

    @Override
    public void showLoadingState() {
        // Reuses the base class's booking-status message, in red with the trip-canceled-for-driver
        // text; hideLoadingState hides the warning layout again.
        showBookingStatusMessage(R.color.contrast_red, R.string.trip_canceled_for_driver);
    }

    @Override
    public void hideLoadingState() {
        bookingWarningLayout.setVisibility(View.GONE);
    }

    /**
     * Gives the base class the driver presenter, which extends TripInfoPresenter.
     */
    @Override
    TripInfoPresenter getPresenter() {
        return getTripPresenter();
    }

    DriverTripInfoPresenter getTripPresenter() {
        return presenter;
    }

    /**
     * The opposite of showViewers: only the empty label stays visible, and the count and both
     * avatar views are hidden.
     */
    @Override
    public void showNoViewers() {
        driverViewersEmpty.setVisibility(View.VISIBLE);
        driverViewersCount.setVisibility(View.GONE);
        viewersAvatarsLayout.setVisibility(View.GONE);
        viewerAvatarsView.setVisibility(View.GONE);
    }

    @Override public void hideBindCardPlate() {
        bindCardPlateView.setVisibility(View.GONE);
    }

    @Override
    public void hideAppeal() {
        appealLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEditTripDialog(TripRecord tripRecord, EditTripStep editTripStep) {
        new EditTripDialog.EditTripDialogBuilder()
                .setTrip(tripRecord)
                .setAddCarStep(editTripStep)
                .show(getChildFragmentManager(), 1);
    }

    @Override
    public void showCancelLateDialog(List<String> messages) {
        showListDialog(messages, R.string.cancel_trip_late_title);
    }

    @Override
    public void showBookingWarning(String message, @ColorInt int textColor, @DrawableRes int iconRes) {
        bookingWarningText.setText(message);
        bookingWarningText.setVisibility(StringUtils.isNullOrEmpty(message) ? View.GONE : View.VISIBLE);
        bookingWarningText.setTextColor(textColor);
        bookingWarningText.setCompoundDrawablePadding(DimensionUtils.dpToPx(bookingWarningText.getResources(), 8));
        bookingWarningText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        bookingWarningLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewers(List<TripViewer> tripViewers, int totalCount) {
        driverViewersEmpty.setVisibility(View.GONE);
        viewersAvatarsLayout.setVisibility(View.VISIBLE);
        driverViewersCount.setVisibility(View.VISIBLE);
        viewerAvatarsView.setVisibility(View.VISIBLE);
        viewerAvatarsView.setViewers(tripViewers);
        driverViewersCount.setText(getString(R.string.viewers_driver_count, totalCount));
    }

    @Override
    public void showRestrictions(List restrictions) {
        showListDialog(restrictions, R.string.cancel_trip_title);
    }

    /**
     * Reads the location id stored by newInstance; getLong returns 0 if the key is absent.
     */
    private long getLocationId() {
        return getArguments().getLong("extra_location_id");
    }

    @Override
    protected void openMap(long locationId, Location.MapProvider mapProvider) {
        getTripPresenter().setLocation(locationId);
    }

    @Override
    public void openBankCardBind(String driverPanelId, BankCardEventFactory.From from) {
        Intent intent = new Intent(getContext(), BankCardBindActivity.class);
        intent.putExtras(BankCardBindActivity.buildArgs(driverPanelId, from));
        // The result arrives in onActivityResult under REQUEST_BIND_CARD and triggers
        // onBankCardBound.
        startActivityForResult(intent, REQUEST_BIND_CARD);
    }

    @Override
    public void openSelectMeetPoint(long locationId, MeetPoint currentMeetPoint, Location.MapProvider mapProvider) {
        Intent intent = SelectMeetPointActivity.createIntent(getContext(), locationId, currentMeetPoint, mapProvider);
        startActivityForResult(intent, REQUEST_SELECT_MEET_POINT);
    }

    @Override
    public void openSuggestedMeetPoints(long locationId, Location.MapProvider mapProvider) {
        Intent intent = SuggestedMeetPointsActivity.createIntent(getContext(), REQUEST_SELECT_MEET_POINT, locationId, mapProvider);
        startActivityForResult(intent, REQUEST_SELECT_MEET_POINT);
    }

    @Override
    public void setLabelsSeparatorVisible(boolean visible) {
        // Looked up in rootView on each call, so it must come after onCreateView.
        rootView.findViewById(R.id.trip_info_labels_separator).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBlockedPlateVisible(boolean visible) {
        blockedPlateLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The text is set on every call, including calls that hide the plate.
        TextView blockedPlateText = (TextView) blockedPlateLayout.findViewById(R.id.blocked_plate_text);
        blockedPlateText.setText(R.string.ride_was_blocked);
    }

    @Override
    public void setEditTripAllowed(boolean editTripAllowed) {
        this.editTripButton.setVisibility(editTripAllowed ? View.VISIBLE : View.GONE);
        updateBottomButtonsVisibility();
        this.editTripAllowed = editTripAllowed;
        refreshOptionsMenu();
    }

    @Override
    public void setRepeatTripAllowed(boolean repeatTripAllowed) {
        this.repeatTripButton.setVisibility(repeatTripAllowed ? View.VISIBLE : View.GONE);
        updateBottomButtonsVisibility();
        this.repeatTripAllowed = repeatTripAllowed;
        refreshOptionsMenu();
    }

    @Override
    public void setPriceVisible(boolean visible) {
        // The base class handles visibility; the label is then replaced with the driver's
        // total-price wording.
        super.setPriceVisible(visible);
        getPriceView().setText(R.string.driver_total_price);
    }

    @Override
    public void setAddCommentVisible(boolean visible) {
        super.setAddCommentVisible(visible);
        getAddCommentButton().setText(R.string.trip_comments_add_btn);
    }

    @Override
    public void setEndpointsVisible(boolean visible) {
        endpointsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCancelTripAllowed(boolean cancelTripAllowed) {
        this.cancelTripButton.setVisibility(cancelTripAllowed ? View.VISIBLE : View.GONE);
        updateBottomButtonsVisibility();
        this.cancelTripAllowed = cancelTripAllowed;
        refreshOptionsMenu();
    }

    @Override
    public void showMapRoute(SeatOptions seatOptions) {
        imagePresenter.pickImage(seatOptions);
    }

    @Override
    public void showBindCardMessage(String message) {
        bindCardPlateView.setMessage(message);
        bindCardPlateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTripPriceText(String tripPriceText) {
        this.tripPriceText.setText(tripPriceText);
        this.tripPriceText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Gets the activity's component through Provider and builds a child component bound to
        // this fragment. This call needs a host activity that implements Provider and returns a
        // TripInfoActivityComponent, or the casts throw.
        tripInfoComponent = ((TripInfoActivityComponent) ((Provider) getActivity()).get())
                .tripsListBuilder()
                .fragment(this)
                .build();
        // Injection runs before super.onActivityCreated, so presenter and imagePresenter are
        // already set when the base class's setup runs.
        tripInfoComponent.inject(this);

        super.onActivityCreated(savedInstanceState);

        // The picker gets the saved state, then is wrapped in PresenterLifecycle so that later
        // lifecycle calls reach it through the added component.
        imagePresenter.onCreate(savedInstanceState);
        addComponent(new PresenterLifecycle(imagePresenter));
        // Loading starts only after the views and injection are ready, and uses the location id
        // from the arguments, not the trip id.
        getTripPresenter().loadTrip(getLocationId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored here, but super.onActivityResult still runs for
        // every result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHANGE_TRIP_STATUS:
                    // A missing extra_result falls back to 0 before it is passed to the presenter.
                    int resultType = data.getIntExtra("extra_result", 0);
                    getTripPresenter().onResultReceived(resultType);
                    break;
                case REQUEST_SELECT_MEET_POINT:
                    MeetPoint meetPoint = SelectMeetPointActivity.getResultMeetPoint(data);
                    // A result with no meet point is dropped without notifying the presenter.
                    if (meetPoint != null) {
                        getTripPresenter().onMeetPointSelected(meetPoint);
                    }
                    break;
                case REQUEST_BIND_CARD:
                    getTripPresenter().onBankCardBound();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the inflated root; every lookup below searches inside it, so all
        // view fields are non-null only after this method has run.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        setupViewersSection(rootView);
        setupAppealSection(rootView);

        endpointsLayout = rootView.findViewById(R.id.trip_endpoints_layout);
        endpointsText = (TextView) rootView.findViewById(R.id.trip_endpoints_text);
        tripPriceText = (TextView) rootView.findViewById(R.id.trip_price);
        endpointsPriceText = (TextView) rootView.findViewById(R.id.trip_endpoints_price);

        onlinePaymentDiscountLayout = rootView.findViewById(R.id.online_payment_discount_layout);
        onlinePaymentDiscountTitle = (TextView) rootView.findViewById(R.id.online_payment_discount_title);

        bookingWarningLayout = rootView.findViewById(R.id.trip_info_booking_warning);
        bookingWarningText = (TextViewCompat)  bookingWarningLayout.findViewById(R.id.booking_warning_text);

        // Hidden unconditionally on the driver screen.
        rootView.findViewById(R.id.instant_booking_description).setVisibility(View.GONE);

        bottomButtonsLayout = rootView.findViewById(R.id.bottom_buttons_layout);
        cancelTripButton = rootView.findViewById(R.id.cancel_trip_btn);
        cancelTripButton.setOnClickListener(new CancelTripClickListener());
        repeatTripButton = rootView.findViewById(R.id.repeat_trip_btn);
        repeatTripButton.setOnClickListener(new RepeatTripClickListener());
        editTripButton = rootView.findViewById(R.id.edit_trip_btn);
        editTripButton.setOnClickListener(new EditTripClickListener());
        blockedPlateLayout = rootView.findViewById(R.id.trip_blocked_plate);
        blockedPlateLayout.setOnClickListener(new BlockedPlateClickListener());
        bindCardPlateView = (TripBindCardPlateView) rootView.findViewById(R.id.trip_bind_card_plate);
        bindCardPlateView.setListener(new PlateListener());

        // The route points are always shown in full mode here.
        getRoutePointsView().setMode(TripPointsView.Mode.FULL);

        return rootView;
    }

    /**
     * Menu actions pass "top" as the source, while the bottom buttons pass "bottom", so the
     * presenter can tell the two entry points apart.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_cancel_trip:
                getTripPresenter().onCancelTripClicked("top");
                return true;
            case R.id.menu_edit:
                getTripPresenter().onEditTripClicked("top");
                return true;
            case R.id.menu_repeat_trip:
                getTripPresenter().onRepeatTripClicked("top");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * findItem returns null for an id that is not present, so the menu inflated for this fragment
     * must contain all three items.
     */
    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menu_edit).setVisible(editTripAllowed);
        menu.findItem(R.id.menu_repeat_trip).setVisible(repeatTripAllowed);
        menu.findItem(R.id.menu_cancel_trip).setVisible(cancelTripAllowed);
    }

    @Override
    public Object get() {
        return getComponent();
    }

    @Override
    public void onImagePicked(Uri imageUrl) {
        getTripPresenter().onUriSelected(imageUrl);
    }


    /**
     * The viewers block is always made visible and clickable; showViewers and showNoViewers later
     * choose which parts inside it appear.
     */
    private void setupViewersSection(View rootView) {
        View viewersLayout = rootView.findViewById(R.id.viewers_layout);
        viewersLayout.setVisibility(View.VISIBLE);
        viewersLayout.setOnClickListener(new ViewersClickListener());

        driverViewersCount = (TextView) rootView.findViewById(R.id.driver_viewers_count);
        driverViewersEmpty = (TextView) rootView.findViewById(R.id.driver_viewers_empty);
        viewerAvatarsView = (ViewerAvatarsView) rootView.findViewById(R.id.driver_viewer_avatars_view);
        viewersAvatarsLayout = rootView.findViewById(R.id.driver_viewers_avatars_layout);
    }

    private void setupAppealSection(View rootView) {
        appealLayout = rootView.findViewById(R.id.trip_info_online_payment_appeal);
        appealButton = (Button) appealLayout.findViewById(R.id.appeal_button);
        appealButton.setOnClickListener(new AppealClickListener());
        appealText = (TextView) appealLayout.findViewById(R.id.appeal_text);
    }

    /**
     * Both cancel-related dialogs use radio items and REQUEST_CHANGE_TRIP_STATUS, the same code
     * that onActivityResult matches for status changes.
     */
    private void showListDialog(List<String> messages, int titleResId) {
        new DialogProvider.ListBuilder()
                .setTitleRes(titleResId)
                .setItems(messages)
                .setAppearance(DialogProvider.ListAppearance.RADIO)
                .show(getChildFragmentManager(), REQUEST_CHANGE_TRIP_STATUS);
    }

    private class BlockedPlateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getTripPresenter().onBlockedPlateClicked();
        }
    }

    private class EditTripClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getTripPresenter().onEditTripClicked("bottom");
        }
    }

    private class RepeatTripClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getTripPresenter().onRepeatTripClicked("bottom");
        }
    }

    private class ViewersClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getTripPresenter().onViewersClicked();
        }
    }

    private class CancelTripClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onCancelTripClicked("bottom");
        }
    }

    /**
     * Handles the bind-card plate's button; the presenter decides whether to call
     * openBankCardBind.
     */
    private class PlateListener implements TripBindCardPlateView.Listener {

        @Override public void onBindCardClicked() {
            getTripPresenter().onBindCardRequested();
        }
    }

    private class AppealClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onAppealClicked();
        }
    }
}
