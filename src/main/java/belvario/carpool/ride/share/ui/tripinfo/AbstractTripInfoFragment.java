/*
 * Implements a trip details screen as an abstract fragment that forwards user input to a presenter
 * of type T and exposes view methods the presenter calls back to fill the screen. onCreateView
 * binds every widget and wires the comment, route and map listeners. onActivityCreated attaches
 * the presenter lifecycle, and each onResume reloads the trip by passing ids read from the
 * fragment arguments to the presenter. Inner listener classes turn taps on cars, passengers, route
 * points and comments into presenter calls. The shareEnabled flag links setShareEnabled to the
 * options menu: a menu refresh re-reads it to show or hide the share item.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.TripAction;
import belvario.carpool.ride.share.services.analytics.factories.PhonePickerEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.mytrips.PassengerInfoAdapter;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerItem;
import belvario.carpool.ride.share.ui.profile.ProfileScreen;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTag;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTagFilter;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;
import belvario.carpool.ride.share.ui.widgets.CarsView;
import belvario.carpool.ride.share.ui.widgets.ChooserHelper;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.TripPointView;
import belvario.carpool.ride.share.ui.widgets.TripPointsView;
import belvario.carpool.ride.share.ui.widgets.dialog.ContactDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarEmptyViewModel;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarViewModel;
import belvario.carpool.ride.share.ui.widgets.viewmodel.TripPointViewModel;
import belvario.carpool.ride.share.util.ShareIntents;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTripInfoFragment<T extends TripInfoPresenter> extends BaseFragment implements TripInfoPresenter.TripInfoView {

    /**
     * Read by onPrepareOptionsMenu to show or hide the share item; setShareEnabled writes it and
     * then refreshes the menu so the new value takes effect.
     */
    private boolean shareEnabled;
    /**
     * Set in onCreateView and kept so setPassengerData can look up the passenger views later;
     * calling that method before the view exists would fail on a null root.
     */
    private View rootView;
    private View contentView;
    private View blockedEmptyLayout;
    /**
     * Created in onCreate and used only by setShareTargets to open a chooser over the targets the
     * presenter supplies.
     */
    private ChooserHelper shareDialogHelper;
    private TextView tripDate;
    private TextView availableSeats;
    private TextView priceDescription;
    private View instantBookingLayout;
    private View mapRouteLayout;
    private TripPointsView routeLayout;
    private TextView distanceValue;
    private View tagsLayout;
    private ViewGroup tagsGroup;
    private TextView unoptimalRouteHint;

    private View passportVerifiedLayout;
    private View licenceVerifiedLayout;
    private View socialVerifiedLayout;

    private View passengersLayout;
    /**
     * Stays null until setPassengerData runs, so showPassengers and setPassengersVisible both
     * depend on that method having been called first.
     */
    private PassengerInfoAdapter passengersAdapter;

    private TextView commentsCountText;
    private TextView commentsEmptyLabel;
    private View openCommentsButton;
    private TextView addCommentButton;
    private RecyclerView commentsList;
    /**
     * Built in initCommentsSection; showComments pushes each new comment list into it.
     */
    private TripCommentAdapter commentsAdapter;

    private View baggageLayout;
    private TextView itemDescription;
    private CarsView carsView;
    private View bookingStatusLayout;
    private View bookingStatusColorView;
    private TextView bookingStatusText;
    private TextView bookingDescriptionText;
    private ProgressBar progressBar;

    /**
     * Forwards car actions from the cars view to the presenter: a tap on the car opens its photo,
     * and its photo button (reported as an edit) asks for or adds one; deletes are ignored here.
     */
    private class PassengerProfileListener implements ProfileScreen.ProfileActionListener {

        /**
         * A selected car is passed on to the presenter as the opened passenger profile, with the
         * car's search params as the argument.
         */
        @Override
        public void onCarSelect(RideSearchParams car) {
            getPresenter().onPassengerProfileOpened(car);
        }

        @Override
        public void onCarDelete(RideSearchParams car) {
        }

        /**
         * An edit action carries a car but sends no argument; the presenter only hears that the
         * passenger profile was closed.
         */
        @Override
        public void onCarEdit(RideSearchParams car) {
            getPresenter().onPassengerProfileClosed();
        }
    }

    private class MapRouteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getPresenter().onMapRouteClicked();
        }
    }

    private class TripPointListener implements TripPointView.TripPointListener {

        /**
         * Passes the route point id and the chosen map provider to the subclass's openMap rather
         * than to the presenter.
         */
        @Override
        public void onLocationChanged(long id, Location.MapProvider mapProvider) {
            openMap(id, mapProvider);
        }

        @Override
        public void onNameChanged(String name) {
            getPresenter().onAddressSelected(name);
        }
    }

    private class CarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getPresenter().onCarClicked();
        }
    }

    private class PassengerListener implements PassengerInfoAdapter.PassengerActionListener {

        /**
         * Only the request id reaches the presenter; the review status and blocked flag are
         * dropped here.
         */
        @Override
        public void onReviewClicked(long requestId, ReviewInfo.ReviewStatus reviewStatus, boolean blocked) {
            getPresenter().onReviewClicked(requestId);
        }

        /**
         * Only the passenger's user id is forwarded, and the blocked flag is ignored.
         */
        @Override
        public void onTripClicked(PassengerItem item, boolean blocked) {
            getPresenter().onPassengerSelected(item.getUserId());
        }

        /**
         * The contact details are not used to place a call. Instead they become a tag filter, with
         * the phone as its label and the emails as its tags, which the presenter then applies.
         */
        @Override
        public void onContactClicked(String phone, List<String> emails) {
            TripTagFilter filter = TripTagFilter.builder()
                    .setLabel(phone)
                    .setTags(emails)
                    .build();
            getPresenter().applyFilter(filter);
        }
    }

    private class CommentsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getPresenter().onCommentsClicked();
        }
    }

    class AddCommentClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getPresenter().onAddCommentClicked();
        }
    }

    /**
     * Called once from onCreateView. A tap anywhere on the comments block opens the comments,
     * while the add button has its own handler.
     */
    private void initCommentsSection(View view) {
        View commentsLayout = view.findViewById(R.id.comments_layout);
        commentsCountText = view.findViewById(R.id.comments_count_text);
        commentsEmptyLabel = view.findViewById(R.id.comments_empty_label);
        openCommentsButton = view.findViewById(R.id.open_comments_btn);
        addCommentButton = view.findViewById(R.id.add_comment_btn);

        commentsLayout.setOnClickListener(new CommentsClickListener());
        addCommentButton.setOnClickListener(new AddCommentClickListener());

        commentsList = view.findViewById(R.id.comments_list);
        commentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off the list's own nested scrolling so the comments scroll together with the
        // enclosing screen instead of inside it.
        commentsList.setNestedScrollingEnabled(false);
        commentsAdapter = new TripCommentAdapter();
        commentsList.setAdapter(commentsAdapter);
    }

    /**
     * Changes only the left margin and keeps the other three margins as they are. It assumes the
     * button's layout params are margin params, because the cast would fail otherwise.
     */
    private void setAddCommentMargin(int marginPx) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) addCommentButton.getLayoutParams();
        params.setMargins(marginPx, params.topMargin, params.rightMargin, params.bottomMargin);
        addCommentButton.setLayoutParams(params);
        addCommentButton.requestLayout();
    }

    /**
     * Creates the passenger list and its adapter on demand, using the presenter's rating config.
     * It must run before any passengers are shown.
     */
    @Override
    public void setPassengerData(RatePassConfig ratePassConfig) {
        passengersLayout = rootView.findViewById(R.id.passengers_layout);
        RecyclerView passengersList = rootView.findViewById(R.id.passengers_list);
        passengersList.setLayoutManager(new LinearLayoutManager(getContext()));
        passengersList.setNestedScrollingEnabled(false);

        // The padding dimension is converted to whole pixels and handed to the adapter, which uses
        // it to indent passenger rows.
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.trip_passenger_view_padding);
        passengersAdapter = new PassengerInfoAdapter(new PassengerListener(), ratePassConfig, leftPadding);
        passengersList.setAdapter(passengersAdapter);
    }

    @Override
    public void setCarsEmptyStatus(CarsEmptyView.Status status) {
        carsView.showEmptyState(status);
    }

    /**
     * Makes the cars block visible and installs the empty-plate click handler and the car action
     * listener. Later calls to showCarItem or setCarsEmptyStatus update this same view.
     */
    @Override
    public void showCars(CarEmptyViewModel emptyPlate, CarEmptyViewModel emptyPhoto) {
        carsView.setVisibility(View.VISIBLE);
        carsView.setTitle(R.string.trip_car_title);
        carsView.showEmptyView(emptyPlate, new CarClickListener());
        carsView.setEmptyPhotoView(emptyPhoto);
        carsView.setCarActionListener(new PassengerProfileListener());
    }

    /**
     * The cars view takes a list, so the single car is wrapped in a new one-element list.
     */
    @Override
    public void showCarItem(CarViewModel carItem) {
        ArrayList<CarViewModel> cars = new ArrayList<>();
        cars.add(carItem);
        carsView.showCars(cars);
    }

    abstract T getPresenter();

    protected abstract int getLayoutResId();

    /**
     * Passes the trip id together with the optional from and to point ids from the arguments.
     * onResume calls this, so the data is refetched every time the screen returns to the
     * foreground.
     */
    protected void loadTrip() {
        getPresenter().loadTripData(getTripId(), getFromId(), getToId());
    }

    TripPointsView getRoutePointsView() {
        return routeLayout;
    }

    TextView getPriceView() {
        return priceDescription;
    }

    TextView getSeatsView() {
        return availableSeats;
    }

    /**
     * Shows the empty label in place of the list and switches the add button to the wider margin
     * used for the empty state.
     */
    @Override
    public void showCommentsEmpty() {
        commentsEmptyLabel.setVisibility(View.VISIBLE);
        commentsList.setVisibility(View.GONE);
        setAddCommentMargin(getResources().getDimensionPixelSize(R.dimen.trip_comments_add_empty_margin));
    }

    @Override
    public void showNoComments() {
        showCommentsEmpty();
        // Runs after showCommentsEmpty, so the layout is already in its empty state when the label
        // receives the standard no-comments text.
        commentsEmptyLabel.setText(R.string.trip_comments_empty);
    }

    TextView getCommentsEmptyLabel() {
        return commentsEmptyLabel;
    }

    TextView getAddCommentButton() {
        return addCommentButton;
    }

    /**
     * The activity may be null if the fragment is detached. In that case the refresh is skipped
     * and the menu keeps the old share visibility until its next rebuild.
     */
    protected void refreshOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Shows the status strip in the secondary text colour with the finished message, and hides any
     * description text left over from an earlier booking status.
     */
    @Override
    public void showTripFinished() {
        bookingStatusLayout.setVisibility(View.VISIBLE);
        bookingStatusColorView.setBackgroundColor(getResources().getColor(R.color.textSecondary));
        bookingStatusText.setText(getString(R.string.trip_finished));
        bookingDescriptionText.setVisibility(View.GONE);
    }

    /**
     * Hides the trip content and shows the blocked layout in its place; nothing here switches them
     * back.
     */
    @Override
    public void showContent() {
        contentView.setVisibility(View.GONE);
        blockedEmptyLayout.setVisibility(View.VISIBLE);
    }

    CarsView getCarsView() {
        return carsView;
    }

    /**
     * Returns 0 when the argument is missing, while the two point ids below default to -1.
     */
    long getTripId() {
        return getArguments().getLong("extra_trip_id", 0);
    }

    long getFromId() {
        return getArguments().getLong("from_id", -1);
    }

    long getToId() {
        return getArguments().getLong("to_id", -1);
    }

    @Override
    public void showLoadingDialog() {
        ProgressDialogFragment.showDefault(getChildFragmentManager());
    }

    /**
     * getChildFragmentManager throws once the fragment is detached, so the dismiss only runs while
     * the fragment is still added.
     */
    @Override
    public void hideLoadingDialog() {
        if (isAdded()) {
            ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
        }
    }

    /**
     * Opens the chooser right away each time the presenter supplies targets; there is no separate
     * trigger.
     */
    @Override
    public void setShareTargets(List<String> shareTargets) {
        shareDialogHelper.openChooser(shareTargets);
    }

    @Override
    public void showPassengers(List<PassengerItem> items) {
        passengersAdapter.setItems(items);
    }

    /**
     * A short form of setBookingStatus that hides the description line and resolves the message
     * from a string resource.
     */
    void showBookingStatusMessage(int colorId, int statusMsgResId) {
        bookingDescriptionText.setVisibility(View.GONE);
        setBookingStatus(colorId, getString(statusMsgResId));
    }

    @Override
    public void setProgressVisible(boolean progressVisible) {
        progressBar.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the old tag views first, so repeated calls replace the tags instead of adding to
     * them. An empty list leaves the group empty.
     */
    @Override
    public void showTags(List<TripTag> tags) {
        tagsGroup.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final TripTag tag : tags) {
            // Inflated with attachToRoot false so the group's layout params still apply, and each
            // view is attached explicitly by the addView call below.
            View tagView = inflater.inflate(R.layout.trip_info_tags_view, tagsGroup, false);
            final ImageView icon = tagView.findViewById(R.id.tag_icon);
            icon.setImageResource(tag.getIconRes());
            final TextView description = tagView.findViewById(R.id.tag_description);
            description.setText(tag.getLabelRes());
            tagsGroup.addView(tagView);
        }
    }

    protected abstract void openMap(long fromId, Location.MapProvider mapProvider);

    /**
     * Does the opposite of showCommentsEmpty: it hides the label, shows the list, and restores the
     * normal add-comment margin once the adapter has its data.
     */
    @Override
    public void showComments(List<Comment> comments) {
        commentsEmptyLabel.setVisibility(View.GONE);
        commentsList.setVisibility(View.VISIBLE);

        commentsAdapter.showComments(comments);
        setAddCommentMargin(getResources().getDimensionPixelSize(R.dimen.trip_comments_add_margin));
    }

    /**
     * Always makes the status strip visible first. The colour is a resource id resolved through
     * the current context, so the fragment must be attached when this runs.
     */
    void setBookingStatus(int colorId, String statusMessage) {
        setBookingStatusVisibility(View.VISIBLE);
        bookingStatusColorView.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        bookingStatusText.setText(statusMessage);
    }

    @Override
    public void setTripDate(long tripDate) {
        // Formats the epoch-millisecond timestamp with time, day and abbreviated month but no
        // year, following the device locale.
        String date = DateUtils.formatDateTime(getContext(), tripDate,
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_YEAR |
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
        this.tripDate.setText(date);
    }

    @Override
    public void setupToolbar(long departureTime) {
        ((AppCompatActivity) getActivity()).getSupportActionBar();
    }


    @Override
    public void setPriceVisible(boolean visible) {
        priceDescription.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPassengersVisible(boolean visible) {
        passengersLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTagsVisible(boolean visible) {
        tagsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOpenCommentsVisible(boolean visible) {
        openCommentsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAddCommentVisible(boolean visible) {
        addCommentButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Besides storing the flag, this also shows or hides the main content view. The stored value
     * only reaches the share item through the menu refresh that follows.
     */
    @Override
    public void setShareEnabled(boolean shareEnabled) {
        contentView.setVisibility(shareEnabled ? View.VISIBLE : View.GONE);
        AbstractTripInfoFragment.this.shareEnabled = shareEnabled;
        refreshOptionsMenu();
    }

    @Override
    public void setUnoptimalHintVisible(boolean visible) {
        unoptimalRouteHint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInstantBookingVisible(boolean visible) {
        instantBookingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLicenceVerifiedVisible(boolean visible) {
        licenceVerifiedLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPassportVerifiedVisible(boolean visible) {
        passportVerifiedLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSocialVerifiedVisible(boolean visible) {
        socialVerifiedLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Enables or disables the booking, date, price and three verification views together, which
     * lets their layouts change style as one group.
     */
    @Override
    public void setVerifiedEnabled(boolean enabled) {
        instantBookingLayout.setEnabled(enabled);
        tripDate.setEnabled(enabled);
        priceDescription.setEnabled(enabled);

        licenceVerifiedLayout.setEnabled(enabled);
        passportVerifiedLayout.setEnabled(enabled);
        socialVerifiedLayout.setEnabled(enabled);
    }

    @Override
    public void setMapRouteVisible(boolean visible) {
        mapRouteLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void copyText(String text) {
        ShareIntents.shareText(getContext(), text);
    }

    /**
     * getQuantityString chooses the plural form from the seat count, and String.format then puts
     * the number into it. For example, 3 seats picks the form for 3 and shows that count; the
     * label is made visible only after it has text.
     */
    @Override
    public void setAvailableSeats(int seats) {
        String resource = getResources().getQuantityString(R.plurals.trip_info_available_seats, seats);
        availableSeats.setText(String.format(resource, seats));
        availableSeats.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDistance(String distance) {
        distanceValue.setText(distance);
    }

    /**
     * Builds a contact dialog that offers both a call and an SMS to the same number, and shows it
     * through the child fragment manager.
     */
    @Override
    public void showMessageDialog(String phone) {
        DialogProvider.showFragment(
                new ContactDialog.ContactDialogBuilder(getContext())
                        .setPhone(phone)
                        .setSms(phone)
                        .create(),
                null, -1, getChildFragmentManager());
    }

    void setBookingStatusVisibility(int visibility) {
        bookingStatusLayout.setVisibility(visibility);
    }

    /**
     * baggageType is used as an index into both string arrays, so it has to be valid in each of
     * them. With index 1 the text becomes the second type followed by its second description in
     * parentheses.
     */
    @Override
    public void setBaggageType(int baggageType) {
        String[] items = getResources().getStringArray(R.array.baggage_type);
        String[] descriptions = getResources().getStringArray(R.array.baggage_description);
        String value = items[baggageType] + " (" + descriptions[baggageType] + ")";
        itemDescription.setText(value);
    }

    /**
     * The count is added only when it is positive. Zero gives the bare title, while 5 gives the
     * title, a space and 5.
     */
    @Override
    public void setCommentsTitle(int commentsCount) {
        String title = getString(R.string.trip_comments_title);
        if (commentsCount > 0) {
            title += " " + commentsCount;
        }
        commentsCountText.setText(title);
    }

    /**
     * Shows the description line first. The status message resource is then formatted with the
     * time-left text built from timeLeftResId.
     */
    void showBookingWithDescription(int colorResId, int statusMessageResId, int descriptionResId, int timeLeftResId) {
        bookingDescriptionText.setVisibility(View.VISIBLE);
        bookingDescriptionText.setText(descriptionResId);
        setBookingStatus(colorResId, getString(statusMessageResId, StringUtils.formatTimeLeft(getResources(), timeLeftResId)));
    }

    /**
     * The presenter lifecycle component is added before anything else. The trip action from the
     * arguments is set before the presenter's onCreate, so that onCreate can already see it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addComponent(new PresenterLifecycle(getPresenter()));
        getPresenter().setTripAction(getTripAction());
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * Reads a serializable argument and casts it; if no trip action was passed, the result is
     * null.
     */
    private TripAction getTripAction() {
        return (TripAction) getArguments().getSerializable("trip_action");
    }

    /**
     * setHasOptionsMenu makes the fragment take part in menu creation. The share helper is created
     * here so it exists before any presenter callback can ask for share targets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        shareDialogHelper = new ChooserHelper(getContext(),
                getChildFragmentManager(), new PhonePickerEventFactory(getString(R.string.trip_details_screen)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.trip_info_menu, menu);
    }

    /**
     * The layout comes from the subclass, but it must contain every id looked up here. Each view
     * field is filled before the listeners that depend on those fields are attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        contentView = rootView.findViewById(R.id.content_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        blockedEmptyLayout = rootView.findViewById(R.id.blocked_empty_layout);
        tripDate = rootView.findViewById(R.id.trip_date);
        availableSeats = rootView.findViewById(R.id.available_seats);
        priceDescription = rootView.findViewById(R.id.price_description);
        routeLayout = rootView.findViewById(R.id.route_layout);
        instantBookingLayout = rootView.findViewById(R.id.instant_booking_layout);
        mapRouteLayout = rootView.findViewById(R.id.map_route_layout);
        distanceValue = rootView.findViewById(R.id.distance_value);
        baggageLayout = rootView.findViewById(R.id.baggage_layout);
        itemDescription = rootView.findViewById(R.id.item_description);
        tagsLayout = rootView.findViewById(R.id.tags_layout);
        tagsGroup = rootView.findViewById(R.id.tags_group);
        carsView = rootView.findViewById(R.id.car_info);
        unoptimalRouteHint = rootView.findViewById(R.id.unoptimal_route_hint);

        licenceVerifiedLayout = rootView.findViewById(R.id.licence_verified_layout);
        passportVerifiedLayout = rootView.findViewById(R.id.passport_verified_layout);
        socialVerifiedLayout = rootView.findViewById(R.id.social_verified_layout);

        bookingStatusLayout = rootView.findViewById(R.id.booking_status_layout);
        bookingStatusColorView = rootView.findViewById(R.id.booking_status_color_view);
        bookingStatusText = rootView.findViewById(R.id.booking_status_text);
        bookingDescriptionText = rootView.findViewById(R.id.booking_description_text);

        initCommentsSection(rootView);

        // Route point events go through TripPointListener, which sends them either to openMap or
        // to the presenter.
        routeLayout.setTripPointViewListener(new TripPointListener());
        mapRouteLayout.setOnClickListener(new MapRouteClickListener());

        return rootView;
    }

    /**
     * The Up button pops this fragment's back stack instead of finishing the activity. The share
     * item defers to the presenter, and any other item falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getFragmentManager().popBackStack();
                return true;
            case R.id.menu_share:
                getPresenter().onShareClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The share item's visibility follows the last value given to setShareEnabled, and the menu
     * rereads it each time it is invalidated.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menu_share).setVisible(shareEnabled);
    }

    /**
     * Reloading here keeps the screen current after returning from other screens, but it also
     * means the presenter loads the trip again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTrip();
    }

    /**
     * Clears the action bar title on every start. This assumes the host is an AppCompatActivity
     * that has a support action bar.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
    }

    /**
     * Passes the route points straight to the route view, which builds its rows from them.
     */
    @Override
    public void setTripPoints(List<TripPointViewModel> points) {
        routeLayout.setTripPoints(points);
    }
}
