/*
 * Drives the driver's trip details screen on top of TripInfoBasePresenter:
 * createTripBookObservable maps each loaded TripRecord to a TripDetailsViewModel, and bindTrip
 * routes it into showTripInfo, which fills the view and then resolves a pending TripAction. Three
 * fields carry state between callbacks: selectedLocationId links setLocation, loadTrip(long) and
 * onMeetPointSelected; onlinePaymentSuggest links the suggestion subscription to onAppealClicked;
 * tripStep, fed in onStart, sets where the edit screen and edit dialog open. Most requests show a
 * loading dialog first and hide it in their callbacks.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.net.Uri;
import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.MeetPointConfig;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.domain.TripAction;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.interactor.trip.TripInfoDriverInteractor;
import belvario.carpool.ride.share.interactor.trip.TripInfoDriverInteractor.OnlinePaymentSuggest;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.ClickEvents;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripDetailsEvents;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.tripinfo.mapper.TripDetailsMapper;
import belvario.carpool.ride.share.ui.tripinfo.model.TripDetailsViewModel;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTagFilter;
import belvario.carpool.ride.share.ui.tripinfo.model.TripViewModelBase;
import belvario.carpool.ride.share.ui.tripinfo.navigation.TripInfoScreens;
import belvario.carpool.ride.share.ui.tripinfo.widget.DriverWarningFormatter;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarEmptyViewModel;
import belvario.carpool.ride.share.util.CurrencyFormatter;

import java.util.List;

import rx.Observable;

/**
 * Presenter for the driver's view of a trip. The selected location and the payment suggestion
 * survive recreation through the saved-state bundle. The edit step is refreshed from the
 * interactor while the presenter is started.
 */
public class DriverTripInfoPresenterImpl extends TripInfoBasePresenter implements DriverTripInfoPresenter {

    /**
     * The same view object also goes to the base constructor; this typed reference gives access to
     * the driver-only view methods without a cast.
     */
    final DriverTripInfoPresenter.DriverTripInfoView view;
    private final TripInfoDriverInteractor interactor;
    /**
     * Used only by subscribeBindCardPrice to turn a Price amount and currency into display text.
     */
    final CurrencyFormatter priceFormatter;

    /**
     * Stays ADD_CAR until observeEditTripStep delivers a value. The edit screen and the edit menu
     * both open at this step.
     */
    EditTripStep tripStep = EditTripStep.ADD_CAR;
    /**
     * Holds the latest value from observeOnlinePaymentSuggest, and onPaymentSuggestClicked acts on
     * it. With NONE a click is only tracked.
     */
    OnlinePaymentSuggest onlinePaymentSuggest = OnlinePaymentSuggest.NONE;

    /**
     * Supplies the message, colour and icon for non-NORMAL booking warnings in
     * subscribeTripBookWarning.
     */
    private final DriverWarningFormatter warningPresenter;
    /**
     * Passed unchanged to the repeat-trip screen in onRepeatTripClicked.
     */
    private final RouterProvider requestSource;
    /**
     * Built once in the constructor and reused by onPassengerProfileClosed and by the
     * EDIT_CAR_AVATAR pending action.
     */
    private SeatOptions photoCropConfig;

    /**
     * Holds the ClickEvents argument (tripEventFactory), not the TripDetailsEvents one;
     * onBlockedPlateClicked and updateMeetPointState track through it.
     */
    private final ClickEvents eventFactory;
    /**
     * Builds a TripDetailsViewModel for every TripRecord emitted in createTripBookObservable.
     */
    private final TripDetailsMapper tripModelMapper;
    /**
     * -1 means no location is selected; other values are stop location ids. openMeetPoint sets it
     * for a matching stop, preselectLocation fills it only while it is -1, and a successful
     * setMeetPoint resets it to -1.
     */
    private long selectedLocationId = -1;

    /**
     * The TripDetailsEvents factory, tracker, router, config, exception handler, resource provider
     * and monitor are handed to the base class; the remaining collaborators are kept here.
     */
    DriverTripInfoPresenterImpl(DriverTripInfoPresenter.DriverTripInfoView view, TripInfoDriverInteractor interactor,
                       TripInfoConfigProvider configProvider,
                       RatePassConfig ratePassConfig, Router navigator,
                       ExceptionHandler exceptions,
                       ResourceProvider stringProvider,
                       TripDetailsMapper tripModelMapper,
                       CurrencyFormatter priceFormatter,
                       TripDetailsEvents eventFactory,
                       ClickEvents tripEventFactory,
                       AnalyticsTracker analyticsTracker,
                       DriverWarningFormatter warningPresenter,
                       RouterProvider requestSource,
                       PerformanceMonitor monitor) {
        super(view, interactor, navigator, configProvider, ratePassConfig,
                exceptions, stringProvider, eventFactory, analyticsTracker, monitor);
        this.view = view;
        this.interactor = interactor;
        this.warningPresenter = warningPresenter;
        this.requestSource = requestSource;
        this.priceFormatter = priceFormatter;
        this.tripModelMapper = tripModelMapper;
        this.eventFactory = tripEventFactory;
        // Car photos use a fixed aspect ratio with no freestyle crop. Width and height come from
        // integer resources. Both car photo entry points reuse this config.
        photoCropConfig = SeatOptions.builder()
                .enabled(false)
                .recurring(true)
                .minCount(stringProvider.getInteger(R.integer.car_photo_aspect_ratio_width))
                .maxCount(stringProvider.getInteger(R.integer.car_photo_aspect_ratio_height))
                .build();
    }

    @Override
    public void onUriSelected(Uri uri) {
        // The dialog opened here is hidden only by the error hook below; on success the trip is
        // reloaded instead.
        view.showLoadingDialog();
        // last() waits for loadTripState to finish and keeps only its final TripRecord; an empty
        // stream fails with NoSuchElementException, which reaches the same error hook.
        addSubscription(loadTripState().last().toSingle()
                .map(new rx.functions.Func1<TripRecord, RideSearchParams>() {
                    @Override
                    public RideSearchParams call(TripRecord trip) {
                        return trip.getBooking();
                    }
                })
                .flatMapCompletable(new rx.functions.Func1<RideSearchParams, rx.Completable>() {
                    @Override
                    public rx.Completable call(RideSearchParams booking) {
                        // A missing booking or uri becomes an error, so the error path still hides
                        // the progress started above.
                        if (booking != null && uri != null) {
                            // The booking's maxResults() value and the uri text go to
                            // getUploadUrl; toCompletable drops its emitted value, so only
                            // completion or failure counts.
                            return interactor.getUploadUrl(booking.maxResults(), uri
                                    .toString()).toCompletable();
                        } else {
                            return rx.Completable.error(new Throwable());
                        }
                    }
                })
                .subscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Calls the no-argument loadTrip(), not loadTrip(long) below, which only
                        // records a location id.
                        loadTrip();
                    }
                }, new ErrorAction() {
                    @Override
                    protected void onErrorHook() {
                        view.hideLoadingDialog();
                    }
                }));
    }

    @Override
    public void onMeetPointSelected(MeetPoint meetPoint) {
        // With no selection (-1) the chosen meet point is ignored and no request is made;
        // setLocation or loadTrip(long) must set an id first.
        if (selectedLocationId >= 0) {
            view.showLoadingDialog();
            // Sends the current trip, the selected stop id and the chosen point in one update.
            addSubscription(
                    interactor.updateMeetPoint(getTrip(), selectedLocationId, meetPoint).subscribe(
                            new rx.functions.Action0() {
                                @Override
                                public void call() {
                                    // The selection is cleared before the reload, so that a later
                                    // preselectLocation can take a new id.
                                    selectedLocationId = -1;
                                    view.hideLoadingDialog();
                                    loadTrip();
                                }
                            }, new ErrorAction() {
                                @Override
                                protected void onErrorHook() {
                                    view.hideLoadingDialog();
                                }
                            }));
        }
    }

    @Override
    public void onBlockedPlateClicked() {
        // Tracked through the ClickEvents field before a custom tab opens at the trip_blocked_url
        // string.
        getAnalytics().track(eventFactory.clickAction());
        getNavigator().navigateTo(
                Screens.chromeCustomTabsScreen(
                        getResultHandler().getString(R.string.trip_blocked_url)));
    }

    @Override
    public void onAppealClicked() {
        // Tracked on every click, including when the current suggestion is NONE and nothing else
        // happens.
        getAnalytics().track(getAnalyticsFactory().turnOnlinePaymentEvent());

        // onCreate replaces a null restored value with NONE, so a missing bundle entry does not
        // reach this switch as null.
        switch (onlinePaymentSuggest) {
            // ENABLE_ONLINE_PAYMENT opens the payment step of the edit screen; both card variants
            // lead to the same phone-number lookup and add-card screen.
            case ENABLE_ONLINE_PAYMENT:
                enableOnlinePayment();
                break;
            case ADD_CARD:
            case ADD_CARD_HAS_MONEY:
                openBankCardAdd();
                break;
        }
    }

    @Override
    public void onBindCardRequested() {
        // Unlike onAppealClicked, this opens the card flow whatever onlinePaymentSuggest holds and
        // tracks no click event.
        openBankCardAdd();
    }

    @Override
    public void onBankCardBound() {
        // Fetches the suggestion again so the plates reflect the new card; each call adds another
        // subscription.
        subscribeOnlinePaymentSuggest();
    }

    /**
     * Only stores a location id, and only when none is selected: from -1, loadTrip(42) sets 42,
     * and a later loadTrip(7) keeps 42 until a successful meet point update resets it to -1.
     */
    @Override
    public void loadTrip(long id) {
        if (selectedLocationId == -1) {
            selectedLocationId = id;
        }
    }

    @Override
    public void onViewersClicked() {
        getAnalytics().track(getAnalyticsFactory().viewersAllEvent());
        // The trip's getDuration() value is what the viewers screen receives.
        getNavigator().navigateTo(TripInfoScreens.viewersScreen(getTrip()
                .getDuration()));
    }

    @Override
    public void setLocation(final long d) {
        // Null when no stop's location id equals d; then no request is made, but the event and
        // metric below still fire.
        final TripPoint meetPoint = findMeetPoint(d);
        if (meetPoint != null) {
            view.showLoadingDialog();
            // Stored before the request, so onMeetPointSelected can use d once the picker returns;
            // the id stays set even if getRideSummary fails.
            this.selectedLocationId = d;
            addSubscription(interactor.getRideSummary(meetPoint)
                    .subscribe(new ObservablePresenter<MeetPointConfig>() {
                        @Override
                        public void onNext(MeetPointConfig config) {
                            view.hideLoadingDialog();
                            // Auto-refresh configs open the suggested-points picker; otherwise the
                            // plain picker opens, seeded with the stop's current meet point.
                            if (config.isAutoRefresh()) {
                                view.openSuggestedMeetPoints(d, meetPoint.getLocation().getMapProvider());
                            } else {
                                view.openSelectMeetPoint(d, meetPoint.getMeetPoint(), meetPoint.getLocation()
                                        .getMapProvider());
                            }
                        }
                    }));
        }
        // Tracked and timed whether or not a matching stop was found.
        getAnalytics().track(getAnalyticsFactory().setLocationAction(getMeetPointRole(d)));
        getPerformanceTracker().startMetric(Metric.SUGGESTED_MEET_POINT);
    }

    @Override
    public void onPassengerProfileOpened(RideSearchParams item) {
        // Pure delegation, like the other one-line overrides in this class that only call super.
        super.onPassengerProfileOpened(item);
    }

    @Override
    public void onPassengerProfileClosed() {
        // Opens the same crop config as the EDIT_CAR_AVATAR pending action, after tracking
        // carPhotoAction.
        getAnalytics().track(getAnalyticsFactory().carPhotoAction());
        view.showMapRoute(photoCropConfig);
    }

    @Override
    public void onCarClicked() {
        getAnalytics().track(getAnalyticsFactory().carAction());
        // Opens the edit screen at tripStep, which is ADD_CAR until onStart's subscription
        // delivers a step.
        getNavigator().navigateTo(Screens.editTripScreen(getTrip(), tripStep));
    }

    @Override
    public void onEditTripClicked(String itemId) {
        // Tracked with the fixed label "top"; the dialog opens at the same tripStep as
        // onCarClicked.
        getAnalytics().track(getAnalyticsFactory().editAction("top"));
        view.showEditTripDialog(getTrip(), tripStep);
    }

    @Override
    public void onRepeatTripClicked(String itemId) {
        getAnalytics().track(getAnalyticsFactory().copyAction(itemId));
        // Passes the trip's getDuration() value, requestSource and TRIP_INFO as the origin.
        getNavigator().navigateTo(
                Screens.repeatTripScreen(getTrip().getDuration(), requestSource,
                        RepeatTripEventFactory.From.TRIP_INFO));

    }

    @Override
    public void onCancelTripClicked(String itemId) {
        // Starts loading reasons before the delete event is tracked; the itemId only labels the
        // event.
        loadReasonList();
        getAnalytics().track(getAnalyticsFactory().deleteAction(itemId));
    }

    @Override
    void bindTrip(TripViewModelBase trip) {
        // The cast holds for models from createTripBookObservable, which always builds a
        // TripDetailsViewModel. showTripInfo calls super.bindTrip, because calling bindTrip there
        // would come straight back here and recurse.
        showTripInfo((TripDetailsViewModel) trip);
    }

    @Override
    public void setTripAction(TripAction fragmentAction) {
        super.setTripAction(fragmentAction);
    }

    @Override
    public void applyFilter(TripTagFilter filter) {
        super.applyFilter(filter);
    }

    @Override
    CarsEmptyView.Status toEmptyViewStatus(AppealStatus status) {
        // Every appeal status maps to ACTION, so the empty view shows its action state for all of
        // them.
        return CarsEmptyView.Status.ACTION;
    }

    /**
     * Footers are set before the base binding. Trip-dependent parts and the pending action follow
     * it.
     */
    void showTripInfo(TripDetailsViewModel trip) {
        TripInfoConfigProvider config = getConfig();
        // The first model pairs the footer text with its call to action, the second a hint with
        // the info URL; both get an empty third argument.
        view.showCars(
                CarEmptyViewModel.create(config.getTripFooter(),
                        config.getTripCta(), ""),
                CarEmptyViewModel.create(config.getTripHint(),
                        config.getTripInfoUrl(), ""));

        super.bindTrip(trip);

        // isActive2 decides both price visibility and whether the title text is shown or the price
        // is hidden.
        view.setPriceVisible(trip.isActive2());
        subscribeTripBookWarning();

        if (trip.isActive2()) {
            view.showTripPriceText(trip.getTitle());
        } else {
            view.hideTripPrice();
        }

        // More than two ratings are needed. With 3 reviews the block is shown; with 2 it is
        // hidden.
        boolean hasReviews = trip.getRatings().size() > 2;
        view.setEndpointsVisible(hasReviews);

        // The model's subtitle and footer are shown as the route.
        view.showRoute(trip.getSubtitle(), trip.getFooter());

        view.showTripDetails(trip.getPermissions());

        // Edit and cancel share one rule: both are hidden for finished or expandable trips.
        view.setEditTripAllowed(!trip.isFinished() && !trip.isExpandable());
        view.setCancelTripAllowed(!trip.isFinished() && !trip.isExpandable());

        // Repeat stays allowed for every trip, finished ones included.
        view.setRepeatTripAllowed(true);

        // Viewers are shown only with a positive waitlist count; zero hides them.
        if (trip.getWaitlistCount() > 0) {
            view.showViewers(trip.getViewers(), trip.getWaitlistCount());
        } else {
            view.showNoViewers();
        }

        // Runs after the base binding and view setup, so a pending action acts on the trip just
        // bound.
        handlePendingAction();

        // Runs on each bind, so a confirmed trip tracks viewPermanenceEvent once per bind, not
        // once per screen.
        updateMeetPointState();

        // Re-subscribed on every bind, adding a new subscription each time.
        subscribeOnlinePaymentSuggest();

        // Runs last and reads the model passed in, not getTrip().
        updateTripActions(trip);
    }

    @Override
    public TripAction getTripAction() {
        return super.getTripAction();
    }

    @Override
    public void clearTripAction() {
        super.clearTripAction();
    }

    @Override
    void showReasons(final List reasons) {
        // isRecent is asked about the trip's start time; its Boolean result decides, together with
        // pending requests, which dialog gets the reasons.
        addSubscription(interactor.isRecent(getTrip().getStartTime()).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean hasPassengers) {
                // The late-cancel dialog needs isRecent true and at least one request; for
                // example, true with 0 requests still shows showRestrictions.
                if (hasPassengers && !getTrip().getRequests().isEmpty()) {
                    view.showCancelLateDialog(reasons);
                } else {
                    view.showRestrictions(reasons);
                }
            }
        }, new ErrorAction()));
    }

    @Override
    Observable<List<Reason>> loadReasons(TripRepository repository) {
        return repository.observeDriverRemovedReasons();
    }

    /**
     * Linear scan of the stops, matched on the location's maxResults(). The first match wins; null
     * when none match.
     */
    private TripPoint findMeetPoint(long locationId) {
        for (TripPoint meetPoint : getTrip().getStops()) {
            // Compares getLocation().getId() with the requested id; with -1 no stop matches unless
            // a location id is -1 itself.
            if (meetPoint.getLocation().getId() == locationId) {
                return meetPoint;
            }
        }
        return null;
    }

    @Override
    public void onResultReceived(int index) {
        // The reason index is tracked, then the reason's id is sent with the trip's getDuration()
        // value.
        getAnalytics().track(getAnalyticsFactory().cancelRqstConfirmAction(index));

        view.showLoadingDialog();
        addSubscription(interactor.sendMessage(this.getTrip().getDuration(),
                getReason(index).id())
                .subscribe(new ObservablePresenter<Void>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoadingDialog();
                        // On success the dialog is hidden and the screen leaves through back(); on
                        // failure it stays open.
                        getNavigator().back();
                    }

                    @Override
                    protected void onErrorHook() {
                        view.hideLoadingDialog();
                    }
                }));

    }

    @Override
    public void loadTripData(long id, final long owner,
                             final long highlightId) {
        super.loadTripData(id, owner, highlightId);
    }

    @Override
    protected Observable<TripWrapper<TripDetailsViewModel>> createTripBookObservable() {
        // Each emission of loadTripState builds a fresh model; the wrapper keeps the raw
        // TripRecord beside it.
        return loadTripState()
                .map(new rx.functions.Func1<TripRecord, TripWrapper<TripDetailsViewModel>>() {
                    @Override
                    public TripWrapper<TripDetailsViewModel> call(TripRecord trip) {
                        return new TripWrapper<TripDetailsViewModel>(trip,
                                tripModelMapper.createModel(trip).build());
                    }
                });
    }

    @Override
    public void onReviewClicked(long reviewId) {
        super.onReviewClicked(reviewId);
    }

    @Override
    public void onShareClicked() {
        super.onShareClicked();
    }

    @Override
    public void onCommentsClicked() {
        super.onCommentsClicked();
    }

    @Override
    public void onAddressSelected(String address) {
        super.onAddressSelected(address);
    }

    @Override
    public void onMapRouteClicked() {
        super.onMapRouteClicked();
    }

    @Override
    public void onAddCommentClicked() {
        super.onAddCommentClicked();
    }

    @Override
    public void onPassengerSelected(long id) {
        super.onPassengerSelected(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super runs first, then the restored values overwrite the field defaults.
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // These keys must match those written in onSaveInstanceState.
            selectedLocationId = savedInstanceState.getLong("extra_selected_location_id");
            onlinePaymentSuggest = (OnlinePaymentSuggest) savedInstanceState.getSerializable("extra_online_payment_suggest");
        }

        // Also covers a bundle without the payment entry, where getSerializable returns null.
        if (onlinePaymentSuggest == null) {
            onlinePaymentSuggest = OnlinePaymentSuggest.NONE;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both fields are written before super, under the keys onCreate reads back.
        outState.putSerializable("extra_online_payment_suggest", onlinePaymentSuggest);
        outState.putLong("extra_selected_location_id", selectedLocationId);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each onStart adds a new subscription; every step it emits overwrites tripStep, which
        // onCarClicked and onEditTripClicked read.
        ObservablePresenter<EditTripStep> stepSubscriber = new ObservablePresenter<EditTripStep>() {
            @Override
            public void onNext(EditTripStep item) {
                tripStep = item;
            }
        };

        addSubscription(interactor.getInitialStep().subscribe(stepSubscriber));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Formats the bind-card income with its currency into the plate message.
     */
    final void subscribeBindCardPrice() {
        // Called for the ADD_CARD_HAS_MONEY suggestion; each call adds another subscription, and
        // every Price emitted rewrites the plate message.
        addSubscription(interactor.getTripPrice(getTrip()).subscribe(new ObservablePresenter<Price>() {
            @Override
            public void onNext(Price price) {
                showPrice(price);
            }

            private void showPrice(Price price) {
                // Amount and currency are formatted together, then placed into the
                // bind_card_plate_message_with_income string as its format argument.
                String priceFormatted = priceFormatter.format(price.getAmount(),
                        price.getCurrency());
                String message = getResultHandler().getString(R
                        .string.bind_card_plate_message_with_income, priceFormatted);
                view.showBindCardMessage(message);
            }
        }));
    }

    private void updateMeetPointState() {
        // The meet point block shows only for confirmed trips. The shown event is tracked on every
        // call while confirmed.
        view.setBlockedPlateVisible(getTrip().isConfirmed());
        if (getTrip().isConfirmed()) {
            getAnalytics().track(eventFactory.viewPermanenceEvent(true));
        }
    }

    private void subscribeTripBookWarning() {
        // NORMAL only hides the loading state. Other warnings get a message that depends on the
        // trip's retry count, plus a colour and an icon.
        subscribeTripBookWarning(new rx.functions.Action1<TripBookWarning>() {
            @Override
            public void call(TripBookWarning result) {
                handleWarning(result);
            }

            private void handleWarning(TripBookWarning warning) {
                if (warning == TripBookWarning.NORMAL) {
                    view.hideLoadingState();
                } else {
                    // The retry count comes from the trip current when the warning arrives, so a
                    // reloaded trip can change the message.
                    int retryCount = getTrip().getRetryCount();
                    String message =
                            warningPresenter.getMessage(warning, retryCount);
                    int color =
                            warningPresenter.getColor(warning);
                    int icon =
                            warningPresenter.getIconRes(warning);

                    view.showBookingWarning(message, color, icon);
                }
            }
        });
    }

    /**
     * Keyed by getTripId(); called on every bind and from onBankCardBound, so subscriptions
     * accumulate.
     */
    private void subscribeOnlinePaymentSuggest() {
        addSubscription(interactor.getOnlinePaymentSuggest(getTripId())
                .subscribe(new ObservablePresenter<OnlinePaymentSuggest>() {
                    @Override
                    public void onNext(OnlinePaymentSuggest suggest) {
                        handleSuggest(suggest);
                    }

                    private void handleSuggest(OnlinePaymentSuggest suggest) {
                        // save suggest as a field for further actions
                        onlinePaymentSuggest = suggest;
                        String message = null;
                        String actionName = null;

                        // ENABLE_ONLINE_PAYMENT and ADD_CARD hide the card plate and fall through
                        // to showAppealInfo with their own message and button text; the other
                        // cases return before it.
                        switch (onlinePaymentSuggest) {
                            case ENABLE_ONLINE_PAYMENT:
                                view.hideBindCardPlate();
                                message = getResultHandler().getString(R.string.trip_online_payment_driver_suggest);
                                actionName = getResultHandler().getString(R.string.trip_online_payment_driver_suggest_button);
                                break;
                            // Hides the suggestion and shows the income plate through a separate
                            // price subscription instead.
                            case ADD_CARD_HAS_MONEY:
                                view.hideAppeal();
                                subscribeBindCardPrice();
                                return;
                            case ADD_CARD:
                                view.hideBindCardPlate();
                                message = getResultHandler().getString(R.string.bind_card_plate_message_without_income);
                                actionName = getResultHandler().getString(R.string.bind_bank_card);
                                break;
                            // NONE and any other value hide both plates.
                            default:
                                view.hideAppeal();
                                view.hideBindCardPlate();
                                return;
                        }

                        view.showAppealInfo(message, actionName);
                    }
                }));
    }

    private void handlePendingAction() {
        // Each action is cleared before it is handled, so a later bind does not repeat it. Only
        // one action is handled per bind.
        if (getTripAction() == TripAction.EDIT_CAR_AVATAR) {
            clearTripAction();
            view.showMapRoute(photoCropConfig);
        } else if (getTripAction() == TripAction.ADD_MEET_POINT) {
            clearTripAction();
            // Reopens the meet point flow for selectedLocationId; at -1 no stop matches, so only
            // the event and metric in setLocation fire.
            setLocation(selectedLocationId);
        } else if (getTripAction() == TripAction.ADD_ONLINE_PAYMENT) {
            clearTripAction();
            // Unlike the ENABLE_ONLINE_PAYMENT path of onAppealClicked, this opens the payment
            // step with no TripEditAction.
            getNavigator().navigateTo(Screens.editTripScreen(getTrip(), EditTripStep.PAYMENT));
        }
    }

    private void openBankCardAdd() {
        // Two independent requests. The phone number opens the add-card screen, hiding progress on
        // either outcome; the card flag feeds analytics only.
        view.showLoadingDialog();

        subscribeObservable(interactor.getPhoneNumber(), new ObservablePresenter<String>() {
            @Override
            protected void onErrorHook() {
                view.hideLoadingDialog();
            }

            @Override
            public void onNext(String phoneNumber) {
                view.hideLoadingDialog();
                // Passes BankCardEventFactory.From.TRIP as the origin of the card screen.
                view.openBankCardBind(phoneNumber, BankCardEventFactory.From.TRIP);
            }
        });

        addSubscription(interactor.observeHasCard(getTrip()).subscribe(new ObservablePresenter<Boolean>() {
            @Override
            public void onNext(Boolean hasCard) {
                // Tracked whenever observeHasCard emits, whatever the phone-number request does.
                getAnalytics().track(getAnalyticsFactory().addCardEvent(hasCard));
            }
        }));
    }

    private void enableOnlinePayment() {
        // Opens the payment step with the ENABLE_ONLINE_PAYMENT edit action attached.
        getNavigator().navigateTo(Screens.editTripWithActionScreen(getTrip(),
                EditTripStep.PAYMENT, TripEditAction.ENABLE_ONLINE_PAYMENT));
    }

    private void updateTripActions(TripDetailsViewModel trip) {
        // Actions are visible if any one of the five conditions holds.
        view.setLabelsSeparatorVisible(trip.isReviewed() ||
                trip.isActive() ||
                trip.isOwnTrip() ||
                trip.getPermissions().isEnabled() ||
                trip.isShared());
    }

    @Override
    public TripDetailsEvents getAnalyticsFactory() {
        return super.getAnalyticsFactory();
    }

    @Override
    public AnalyticsTracker getAnalytics() {
        return super.getAnalytics();
    }

}
