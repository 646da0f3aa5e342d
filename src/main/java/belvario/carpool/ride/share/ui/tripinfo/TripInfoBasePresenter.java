/*
 * Drives the trip details screen for subclasses that supply the trip observable, the reasons
 * source, the status mapping and the reason display. loadTripData stores the trip and meet point
 * ids, then loadTrip shows progress and subscribes a TripSubscriber, or a RangeObserver when a
 * meet point id is missing, to createTripBookObservable. Each emission stores the TripRecord in
 * trip, and bindTrip pushes the view model into the view. The click handlers then read that shared
 * trip and the ids. The reasons and the trip action are saved to and restored from the instance
 * state Bundle.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.os.Bundle;
import android.text.TextUtils;

import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.RouteMapState;
import belvario.carpool.ride.share.domain.TimeRange;
import belvario.carpool.ride.share.domain.TripAction;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.BlockedContentException;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.interactor.trip.TripInfoInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripDetailsEvents;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.comments.CommentSelection;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTagFilter;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTag;
import belvario.carpool.ride.share.ui.tripinfo.model.TripViewModelBase;
import belvario.carpool.ride.share.ui.tripinfo.navigation.TripInfoScreens;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarViewModel;
import belvario.carpool.ride.share.util.ErrorHandler;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * T is the subclass's view model. Each TripWrapper emitted for the screen carries it together with
 * the raw TripRecord.
 */
abstract class TripInfoBasePresenter<T extends TripViewModelBase> extends AuthPresenter implements TripInfoPresenter {

    final TripInfoView view;
    private final TripInfoInteractor tripInteractor;
    private final Router navigator;
    private final TripInfoConfigProvider configProvider;
    private final RatePassConfig initialViewState;
    private final ResourceProvider resultHandler;
    private final TripDetailsEvents analyticsFactory;
    private final AnalyticsTracker analytics;
    private final PerformanceMonitor performanceTracker;
    private long tripId;
    /**
     * A meet point id of zero or below means "not given": loadTrip then picks RangeObserver, and
     * onMapRouteClicked passes null for it.
     */
    private long pickupMeetPointId;
    private long dropoffMeetPointId;
    private TripAction tripAction = TripAction.NONE;
    /**
     * Until the first emission this stays DEFAULT, which is what the click handlers see if used
     * before loading.
     */
    private TripRecord trip = TripRecord.DEFAULT;
    /**
     * Null until loadReasonList succeeds or onCreate restores it, so getReason must not be called
     * before that.
     */
    List<Reason> reasons;

    TripInfoBasePresenter(TripInfoView view,
                          TripInfoInteractor tripInteractor,
                          Router navigator,
                          TripInfoConfigProvider configProvider,
                          RatePassConfig initialViewState,
                          ExceptionHandler errorHandler,
                          ResourceProvider resultHandler,
                          TripDetailsEvents analyticsFactory,
                          AnalyticsTracker analytics,
                          PerformanceMonitor performanceTracker) {
        super(tripInteractor, navigator, errorHandler);
        this.view = view;
        this.tripInteractor = tripInteractor;
        this.navigator = navigator;
        this.configProvider = configProvider;
        this.initialViewState = initialViewState;
        this.resultHandler = resultHandler;
        this.analyticsFactory = analyticsFactory;
        this.analytics = analytics;
        this.performanceTracker = performanceTracker;
    }

    /**
     * Without a booking, the empty car view shows the primary appeal status. With one, a car item
     * is built from the booking and the secondary status.
     */
    private void updateStatus() {
        if (trip.getBooking() == null) {
            showNoTripStatus();
        } else {
            showBookingStatus();
        }
    }

    private void showNoTripStatus() {
        AppealStatus appealStatus = trip.getAppealState().getPrimaryStatus();
        CarsEmptyView.Status status = toEmptyViewStatus(appealStatus);
        view.setCarsEmptyStatus(status);
        if (status == CarsEmptyView.Status.ACTION) {
            getAnalytics().track(getAnalyticsFactory().carShowEvent());
        }
    }

    private void showBookingStatus() {
        RideSearchParams booking = trip.getBooking();
        AppealStatus appealStatus = trip.getAppealState().getSecondaryStatus();
        CarsEmptyView.Status status = toEmptyViewStatus(appealStatus);
        view.showCarItem(CarViewModel.create(booking, status));
        // The photo event fires only when the booking has no label second text (null label or
        // empty text) and the status is ACTION.
        if ((booking.label() == null || TextUtils.isEmpty(booking.label().secondText()))
                && status == CarsEmptyView.Status.ACTION) {
            getAnalytics().track(getAnalyticsFactory().carPhotoShowEvent());
        }
    }

    final List<String> toReasonTexts(List<Reason> reasons) {
        List<String> reasonsStrings = new ArrayList<>();
        for (Reason reason : reasons) {
            reasonsStrings.add(reason.getText());
        }
        return reasonsStrings;
    }

    private void subscribeBookWarnings(final T trip) {
        // The loaded view model is captured so the warning analytics event can include it.
        subscribeTripBookWarning(new rx.functions.Action1<TripBookWarning>() {
            @Override
            public void call(TripBookWarning warning) {
                onBookWarning(trip, warning);
            }
        });
    }

    @Override
    public void onPassengerProfileOpened(RideSearchParams booking) {
        LocalizedText label = booking.label();
        String secondText = label == null ? null : label.secondText();
        // Navigation happens only when the label exists and its second text is non-empty;
        // otherwise the tap does nothing.
        if (!StringUtils.isNullOrEmpty(secondText)) {
            navigator.navigateTo(Screens.avatarViewerScreen(secondText));
        }
    }

    TripRecord getTrip() {
        return trip;
    }

    abstract Observable<List<Reason>> loadReasons(TripRepository interactor);

    @Override
    public void setTripAction(TripAction action) {
        tripAction = action;
    }

    protected void bookWithWarning(TripSubscriber observer) {
        addSubscription(createTripBookObservable().subscribe(observer));
    }

    @Override
    public void applyFilter(TripTagFilter filter) {
        view.setShareTargets(filter.getTags());
    }

    void subscribeTripBookWarning(rx.functions.Action1<TripBookWarning> callback) {
        // By the time bindTrip calls this, onTripLoaded has already replaced trip, so the counts
        // come from the record just loaded.
        int retryCount = getTrip().getRetryCount();
        int seatsBooked = getTrip().getSeatsBooked();
        Observable<TripBookWarning> observable = tripInteractor.checkTripBookWarning(retryCount, seatsBooked).toObservable();
        // Errors go to ErrorAction, not to the callback.
        addSubscription(observable.subscribe(callback, new ErrorAction()));
    }

    void loadTrip() {
        view.setProgressVisible(true);
        TripSubscriber subscriber;
        // Both ids must be positive to use the plain subscriber. For example, pickup 12 with
        // dropoff 0 selects RangeObserver, which fills both ids from the loaded trip.
        if (pickupMeetPointId > 0 && dropoffMeetPointId > 0) {
            subscriber = new TripSubscriber();
        } else {
            subscriber = new RangeObserver();
        }
        bookWithWarning(subscriber);
    }

    @Override
    public void onMapRouteClicked() {
        getAnalytics().track(getAnalyticsFactory().mapAction());
        TimeRange.Builder timeRangeBuilder = TimeRange.builder(tripId);
        // Ids of zero or below become null. For example, pickup 7 and dropoff 0 give a min of 7
        // and a null max.
        TimeRange timeRange = timeRangeBuilder
                .setMinTime(pickupMeetPointId > 0 ? pickupMeetPointId : null)
                .setMaxTime(dropoffMeetPointId > 0 ? dropoffMeetPointId : null)
                .build();
        RouteMapState mapState = configProvider.getRouteMapState();
        navigator.navigateTo(TripInfoScreens.routeMapScreen(mapState, timeRange));
    }

    @Override
    public void onCommentsClicked() {
        getAnalytics().track(getAnalyticsFactory().chatBlockEvent());
        // This handler and onAddCommentClicked open the same comments screen for the current trip,
        // differing only in the selection: all comments or none.
        getNavigator().navigateTo(Screens.tripCommentsScreen(trip, CommentSelection.forAllComments(), false));
    }

    @Override
    public void onAddCommentClicked() {
        getAnalytics().track(getAnalyticsFactory().chatWriteAction());
        getNavigator().navigateTo(Screens.tripCommentsScreen(trip, CommentSelection.forNoComments(), false));
    }

    @Override
    public void onShareClicked() {
        getAnalytics().track(getAnalyticsFactory().shareAction());
        // The status text is fetched asynchronously and then copied through view.copyText.
        // Failures go to ErrorHandler and nothing is copied.
        Observable<String> observable = tripInteractor.getTripStatus(trip).toObservable();
        addSubscription(observable.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String data) {
                copyToClipboard(data);
            }

            public void copyToClipboard(String data) {
                view.copyText(data);
            }
        }, new ErrorHandler()));
    }

    protected abstract Observable<TripWrapper<T>> createTripBookObservable();

    protected Observable<TripRecord> loadTripState() {
        // After a RangeObserver load, these ids are the loaded trip's current and last location
        // ids, not the ones passed in.
        return tripInteractor.getTrip(tripId, pickupMeetPointId, dropoffMeetPointId);
    }

    protected void loadReasonList() {
        // The dialog is hidden either on success in onReasonsLoaded or on failure in onErrorHook.
        view.showLoadingDialog();
        addSubscription(loadReasons(tripInteractor).subscribe(new ObservablePresenter<List<Reason>>() {
            @Override
            protected void onErrorHook() {
                view.hideLoadingDialog();
            }

            @Override
            public void onNext(List<Reason> data) {
                onReasonsLoaded(data);
            }

            public void onReasonsLoaded(List<Reason> reasons) {
                // The list is stored before the texts are shown, so getReason(position) indexes
                // the same list. Positions line up because toReasonTexts keeps the order.
                TripInfoBasePresenter.this.reasons = reasons;
                view.hideLoadingDialog();
                showReasons(toReasonTexts(reasons));
            }
        }));
    }

    /**
     * Returns the TripInfoConfigProvider from the constructor; getConfigProvider below returns the
     * RatePassConfig.
     */
    protected TripInfoConfigProvider getInitialViewState() {
        return configProvider;
    }

    protected RatePassConfig getConfigProvider() {
        return initialViewState;
    }

    public TripDetailsEvents getAnalyticsFactory() {
        return analyticsFactory;
    }

    public TripAction getTripAction() {
        return tripAction;
    }

    public void clearTripAction() {
        // Sets null rather than NONE, so getTripAction and the saved instance state can carry null
        // afterwards.
        tripAction = null;
    }

    TripInfoConfigProvider getConfig() {
        return configProvider;
    }

    public AnalyticsTracker getAnalytics() {
        return analytics;
    }

    PerformanceMonitor getPerformanceTracker() {
        return performanceTracker;
    }

    protected long getPickupMeetPointId() {
        return pickupMeetPointId;
    }

    protected long getDropoffMeetPointId() {
        return dropoffMeetPointId;
    }

    void bindTrip(T vm) {
        // Book warnings are checked on every bind, against the trip record already stored by
        // onTripLoaded.
        subscribeBookWarnings(vm);
        view.setProgressVisible(false);
        view.hideLoadingDialog();
        view.setShareEnabled(true);
        view.setTripDate(vm.getUpdatedAt());
        view.setAvailableSeats(vm.getDurationMinutes());
        view.setDistance(vm.getNote());
        view.setTripPoints(vm.getRatings());
        view.setBaggageType(vm.getPriceCents());
        view.setInstantBookingVisible(vm.isShared());

        List<TripTag> tags = vm.getTags();
        // The tags are still passed to showTags when the list is empty; only their visibility
        // changes.
        view.setTagsVisible(!tags.isEmpty());
        view.showTags(tags);

        updateStatus();
        view.setPassengersVisible(!vm.getStops().isEmpty());
        view.showPassengers(vm.getStops());
        view.setupToolbar(vm.getCreatedAt());

        // Finished takes precedence: a finished trip never gets the loading state, even if it is
        // also expandable.
        if (vm.isFinished()) {
            view.showTripFinished();
        } else if (vm.isExpandable()) {
            view.showLoadingState();
        }

        if (vm.getComments().isEmpty()) {
            // With no comments, a finished or expandable trip shows the "no comments" state; any
            // other trip shows the empty state that invites a comment.
            if (vm.isFinished() || vm.isExpandable()) {
                view.showNoComments();
            } else {
                view.showCommentsEmpty();
            }
        } else {
            view.showComments(vm.getComments());
        }

        view.setCommentsTitle(vm.getPassengerCount());
        // The open-comments control appears only above 3, so a count of 4 shows it and 3 hides it.
        view.setOpenCommentsVisible(vm.getPassengerCount() > 3);
        // Adding comments is offered only while the trip is neither finished nor expandable,
        // matching the empty-state choice above.
        view.setAddCommentVisible(!vm.isFinished() && !vm.isExpandable());

        // The route button is only ever hidden here, never made visible, so its initial visibility
        // comes from the view.
        if (configProvider.getRouteMapState() == RouteMapState.DISABLED) {
            view.setMapRouteVisible(false);
        }
        view.setUnoptimalHintVisible(vm.isEditable());
        view.setLicenceVerifiedVisible(vm.isReviewed());
        view.setPassportVerifiedVisible(vm.isActive());
        view.setSocialVerifiedVisible(vm.isOwnTrip());
        // Runs at the end of every bind, including binds from reloads or later emissions.
        performanceTracker.stopMetric(Metric.TRIP_DETAILS);
    }

    protected void onBookWarning(T tripInfo, TripBookWarning warning) {
        getAnalytics().track(getAnalyticsFactory().dataLoadedEvent(tripInfo, warning));
    }

    abstract void showReasons(List<String> reasons);

    @Override
    public void onReviewClicked(long rideId) {
        getAnalytics().track(analyticsFactory.ratePassEvent());
        getNavigator().navigateTo(Screens.rideConfirmScreen(rideId));
    }

    /**
     * The first and last stop location ids are compared, first before last, so a single-stop trip
     * returns "start". An empty stop list makes get(0) throw. With stop ids [3, 8, 5], an id of 5
     * gives "end", while 8 or an unmatched id gives "intermediate".
     */
    protected String getMeetPointRole(long meetPointId) {
        List<TripPoint> stops = getTrip().getStops();
        if (stops.get(0).getLocation().getId() == meetPointId) {
            return "start";
        }
        if (stops.get(stops.size() - 1).getLocation().getId() == meetPointId) {
            return "end";
        }
        return "intermediate";
    }

    @Override
    public void onPassengerSelected(long userId) {
        getNavigator().navigateTo(Screens.profileWithIdScreen(userId, trip.getDuration()));
    }

    @Override
    public void onAddressSelected(String address) {
        // The first stop is used whatever address was tapped. isMeetPoint is true only when that
        // stop has a meet point whose title equals the address exactly.
        TripPoint stop = getTrip().getStops().get(0);
        MeetPoint meetPoint = stop.getMeetPoint();
        boolean isMeetPoint = meetPoint != null && meetPoint.getTitle().equals(address);
        getAnalytics().track(getAnalyticsFactory().meetPointAction());
        navigator.navigateTo(TripInfoScreens.meetPointMapScreen(address, isMeetPoint, stop.getLocation().getMapProvider()));
    }

    Reason getReason(int position) {
        return reasons.get(position);
    }

    abstract CarsEmptyView.Status toEmptyViewStatus(AppealStatus status);

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Reasons are restored only when they were saved. The trip action is always read, so it
        // may come back null.
        if (savedState != null) {
            List<Reason> reasons = savedState.getParcelableArrayList("save_reason_list");
            if (reasons != null) {
                this.reasons = reasons;
            }
            tripAction = (TripAction) savedState.getSerializable("save_trip_action");
        }
        // The passenger data is set on every create, with or without saved state.
        view.setPassengerData(initialViewState);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        if (reasons != null) {
            // The list is copied because putParcelableArrayList takes an ArrayList, not any List.
            state.putParcelableArrayList("save_reason_list", new ArrayList<>(reasons));
        }
        // Saved even when null, so onCreate can restore a cleared action as null.
        state.putSerializable("save_trip_action", tripAction);
        super.onSaveInstanceState(state);
    }

    @Override
    public void onStart() {
        super.onStart();
        getAnalytics().track(analyticsFactory.viewAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        getAnalytics().track(analyticsFactory.closeAction());
    }

    protected long getTripId() {
        return tripId;
    }

    protected Router getNavigator() {
        return navigator;
    }

    @Override
    public void loadTripData(long tripId, long pickupMeetPointId, long dropoffMeetPointId) {
        // The ids must be stored before loadTrip, which reads them to choose the subscriber and
        // the load arguments.
        this.tripId = tripId;
        this.pickupMeetPointId = pickupMeetPointId;
        this.dropoffMeetPointId = dropoffMeetPointId;
        loadTrip();
    }

    protected ResourceProvider getResultHandler() {
        return resultHandler;
    }

    /**
     * Pairs the raw record, which is kept as the presenter's trip, with the view model that is
     * bound to the view. The subscribers read the fields directly.
     */
    static class TripWrapper<T> {
        private final TripRecord trip;
        private final T model;

        TripWrapper(TripRecord trip, T model) {
            this.trip = trip;
            this.model = model;
        }
    }

    protected class TripSubscriber extends ObservablePresenter<TripWrapper<T>> {

        TripSubscriber() {
            // Blocked content is not reported as an error: it is tracked as an analytics event and
            // the content view is shown.
            super(new ForwardingExceptionHandler(getErrorHandler()) {
                @Override
                public void onBlockedContent(BlockedContentException exception) {
                    getAnalytics().track(getAnalyticsFactory().emptyBlockedView());
                    view.showContent();
                }
            });
        }

        @Override
        protected void onErrorHook() {
            // On any error the progress indicator and the loading dialog are both hidden, so the
            // screen does not stay in a loading state.
            view.setProgressVisible(false);
            view.hideLoadingDialog();
        }

        @Override
        public void onNext(TripWrapper<T> wrapper) {
            onTripLoaded(wrapper);
        }

        public void onTripLoaded(TripWrapper<T> wrapper) {
            // trip must be set before bindTrip, because updateStatus and the book warning check
            // inside it read trip.
            trip = wrapper.trip;
            bindTrip(wrapper.model);
        }
    }

    // Takes the meet points from the loaded trip when none were passed in.
    private class RangeObserver extends TripSubscriber {

        @Override
        public void onNext(TripWrapper<T> wrapper) {
            onTripLoaded(wrapper);
        }

        @Override
        public void onTripLoaded(TripWrapper<T> wrapper) {
            super.onTripLoaded(wrapper);
            // The ids are replaced after binding, so bindTrip itself runs with the old ids. Later
            // map clicks and loadTripState use the trip's current and last location ids, which are
            // overwritten on every emission.
            pickupMeetPointId = wrapper.trip.getCurrentLocation().getId();
            dropoffMeetPointId = wrapper.trip.getLastLocation().getId();
        }
    }
}
