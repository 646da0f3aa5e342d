/*
 * Runs the events list screen. It loads event pages through a PagingLoader into a local list of
 * EventData binders and shows them in the view. It also reports visible active events to storage
 * and drives an app-rate prompt state machine shown inside the list. Most user actions either
 * navigate through the Router or subscribe to an interactor call whose subscriber reports back to
 * the view, and every subscription goes through addSubscription. The events list is shared by the
 * refresh subscriber, which replaces it, and the page subscriber, which appends to it.
 * selectedEvents is shared with RemoveSelectedSubscriber. onStart arms the app-rate check that
 * showEvents and the rate callbacks later read.
 */
package belvario.carpool.ride.share.ui.events;

import android.util.Log;

import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.ProfileAction;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.StringAttributes;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.AuthException;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.AppRateInteractor;
import belvario.carpool.ride.share.interactor.InitialStepSource;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.interactor.events.EventsInteractor;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.interactor.sharing.ShareLinkInteractor;
import belvario.carpool.ride.share.interactor.SupportLinks;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.paging.LoadingState;
import belvario.carpool.ride.share.paging.LoadingSubscriber;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.paging.PagingLoader;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.ui.comments.CommentSelection;
import belvario.carpool.ride.share.ui.events.binding.EventData;
import belvario.carpool.ride.share.ui.events.mapper.EventBinderMapper;
import belvario.carpool.ride.share.ui.events.mapper.EventPushMapper;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;

public class EventsListPresenter extends AuthPresenter implements EventsNavigator {

    private final static String LOG_TAG = "EventsListPresenter";

    private final EventsInteractor eventsInteractor;
    private final TripRepository tripInteractor;
    private final RideInteractor trackingInteractor;
    private final ShareLinkInteractor photoInteractor;
    private final SupportLinks commentInteractor;
    private final InitialStepSource editTripInteractor;
    private final Router router;
    private final EventBinderMapper eventMapper;
    final EventsNavigator.EventsView view;
    private final AppRateInteractor appRateInteractor;
    private final BankCardBindInteractor userInteractor;
    final AnalyticsTracker analytics;
    final CommonDialogFactory analyticsEvents;
    private final EventPushMapper viewModelFactory;
    /**
     * Set by declinePassenger and read by onPointsChanged, so onPointsChanged uses whatever range
     * the last declinePassenger stored, or 0 for both if none was stored.
     */
    private long rangeStart;
    private long rangeEnd;
    /**
     * One LoadingState instance is handed both to the paginator and to every LoadingSubscriber, so
     * the pager and the subscribers see the same loading state.
     */
    private final LoadingState paginationState;
    private final PagingLoader paginator;
    /**
     * Binders currently shown: replaced wholesale by RefreshEventsSubscriber, appended to by
     * LoadEventsSubscriber, cleared by AuthErrorCallback on an auth error.
     */
    private final List<EventData> events;
    /**
     * Moves from EMPTY to LIKE only in onStart. rateAppPositive and rateAppNegative then move it
     * LIKE to RATE or FEEDBACK, and from there back to EMPTY.
     */
    private AppRateState appRateState = AppRateState.EMPTY;
    /**
     * Visible events whose storeEvents call is still pending. A range reported again before that
     * call ends does not submit them twice. RemoveSelectedSubscriber removes them on both success
     * and error.
     */
    final List<EventData> selectedEvents;
    /**
     * Limits recordRateShow to one call per start of the screen; onStart clears it.
     */
    private boolean appRateRequested;
    /**
     * Last value from recordRateShow; onStop drops a LIKE prompt only while this is false, which
     * includes when it was never set.
     */
    private boolean appRateLiked;

    EventsListPresenter(EventsNavigator.EventsView view,
                        EventsInteractor eventsInteractor,
                        TripRepository tripInteractor,
                        AuthRepository authInteractor,
                        RideInteractor trackingInteractor,
                        ShareLinkInteractor photoInteractor,
                        AppRateInteractor appRateInteractor,
                        SupportLinks commentInteractor,
                        InitialStepSource editTripInteractor,
                        Router router,
                        EventBinderMapper eventMapper,
                        ExceptionHandler errorHandler,
                        AnalyticsTracker analytics,
                        CommonDialogFactory analyticsEvents,
                        BankCardBindInteractor userInteractor,
                        EventPushMapper viewModelFactory) {
        super(authInteractor, router, errorHandler);
        this.view = view;
        this.eventsInteractor = eventsInteractor;
        this.tripInteractor = tripInteractor;
        this.trackingInteractor = trackingInteractor;
        this.photoInteractor = photoInteractor;
        this.commentInteractor = commentInteractor;
        this.editTripInteractor = editTripInteractor;
        this.router = router;
        this.eventMapper = eventMapper;
        this.appRateInteractor = appRateInteractor;
        this.analytics = analytics;
        this.analyticsEvents = analyticsEvents;
        this.userInteractor = userInteractor;
        this.viewModelFactory = viewModelFactory;
        this.paginationState = new LoadingState();
        this.paginator = new PagingLoader(paginationState);
        this.events = new ArrayList<>();
        this.selectedEvents = new ArrayList<>();
    }

    private void trackEvent(String name, String value) {
        // Fire-and-forget: a failure goes to a fresh ErrorHandler and never reaches the view.
        addSubscription(trackingInteractor.saveTrips(StringAttributes.createEmpty(name, value))
                .subscribe(Actions.empty(), new ErrorHandler()));
    }

    private void showEvents() {
        view.hideLoadingState();
        // An empty result shows the unauthorized state instead of an empty list.
        if (events.isEmpty()) {
            view.showUnauthorizedState();
        } else {
            // The prompt state is pushed before the list so the view has it when the list binds.
            notifyAppRateState();
            view.showEventList(events);
        }
    }

    final void fetchEventsAppend() {
        fetchEvents(false);
    }

    private void fetchEventsReset() {
        fetchEvents(true);
    }

    /**
     * Every state, EMPTY included, is passed to showAppRatePrompt, so the view always receives the
     * current state. LIKE additionally records a display once.
     */
    private void notifyAppRateState() {
        switch (appRateState) {
            case LIKE:
                requestAppRateDisplay();
                // falls through: the LIKE state is shown as well
            case EMPTY:
            case RATE:
            case FEEDBACK:
                view.showAppRatePrompt(appRateState);
        }
    }

    /**
     * The flag is set before the call completes, so repeated showEvents calls while recordRateShow
     * is pending do not count extra displays.
     */
    private void requestAppRateDisplay() {
        if (!appRateRequested) {
            appRateRequested = true;
            view.trackShareView();
            addSubscription(appRateInteractor.recordRateShow()
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            appRateLiked = aBoolean;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.e(LOG_TAG, "Could not count app rate show", throwable);
                        }
                    }));
        }
    }

    private void finishAppRateFlow() {
        addSubscription(appRateInteractor.markRateFinished()
                .subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(LOG_TAG, "Could not finishAppRateFlow app rate");
                    }
                }));
    }

    /**
     * Always requests the first page, and RefreshEventsSubscriber replaces the whole list with it.
     * reset only forces a scroll to top, so fetchEventsAppend is a refresh without the forced
     * scroll, not an append.
     */
    private void fetchEvents(boolean reset) {
        addSubscription(paginator.firstPage()
                .flatMap(new Func1<Page, Observable<List<Event>>>() {
                    @Override
                    public Observable<List<Event>> call(Page page) {
                        return eventsInteractor.fetchEvents(page);
                    }
                })
                .subscribe(new RefreshEventsSubscriber(reset)));
        // The count is fetched independently of the page. CountSubscriber ignores its errors
        // except AuthException.
        addSubscription(eventsInteractor.countEvents().subscribe(new CountSubscriber()));
    }

    @Override
    public void declinePassenger(long from, long to) {
        rangeStart = from;
        rangeEnd = to;
        view.showDeclineDialogs();
    }

    @Override
    public void openBooking(long from, long to) {
        router.navigateTo(Screens.profileWithIdScreen(from, to));
    }

    @Override
    public void shareWithFriends(final TripRecord tripRecord) {
        // The string emitted by getShareText is handed unchanged to openExternalLink.
        addSubscription(photoInteractor.getShareText(tripRecord)
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String photoUrl) {
                        view.openExternalLink(photoUrl);
                    }
                }, new ErrorHandler()));
    }

    @Override
    public void addCar(final TripRecord tripRecord) {
        // Navigation waits for the initial edit step; on failure it only logs and nothing is
        // opened.
        addSubscription(editTripInteractor.getInitialStep().subscribe(new Action1<EditTripStep>() {
            @Override
            public void call(EditTripStep step) {
                router.navigateTo(Screens.editTripScreen(tripRecord, step));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e(LOG_TAG, throwable.getMessage(), throwable);
            }
        }));
    }

    @Override
    public void addCarPhoto(TripRecord tripRecord) {
        router.navigateTo(Screens.tripEditCarAvatarScreen(tripRecord.getDuration()));
    }

    @Override
    public void openOnlinePaymentSuggest(TripRecord tripRecord) {
        router.navigateTo(Screens.editTripWithActionScreen(tripRecord,
                EditTripStep.PAYMENT,
                TripEditAction.ENABLE_ONLINE_PAYMENT));
    }

    @Override
    public void onLoadStarted() {
        // A load started from the view always refetches with a forced scroll to top.
        fetchEventsReset();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void sendRequestMessage(TripRecord record, long commentId) {
        getRouter().navigateTo(Screens.tripCommentsScreen(record,
                CommentSelection.forCommentId(commentId),
                true));
    }

    @Override
    public void openAddTripPoint(TripRecord tripRecord, Location location) {
        router.navigateTo(Screens.tripAddMeetPointScreen(tripRecord.getDuration(), location.getId()));
    }

    @Override
    public void onBankCardBound() {
        addSubscription(trackingInteractor.saveTrips(StringAttributes
                .createEmpty("comment_submitted", "yes"))
                .subscribe(Actions.empty(), new ErrorHandler()));
    }

    @Override
    public void addProfileInfo() {
        router.navigateTo(Screens.editProfileScreen());
    }

    @Override
    public void addProfilePhoto() {
        router.navigateTo(Screens.profileActionScreen(ProfileAction.ADD_PHOTO));
    }

    @Override
    public void openCorrection() {
        router.navigateTo(Screens.editProfileScreenWithFlag());
    }

    @Override
    public void onLoadProfile() {
        // ProfileSubscriber turns the fetched profile into the verification dialog.
        addSubscription(eventsInteractor.getProfile().subscribe(new ProfileSubscriber(this)));
    }

    @Override
    public void onLikeYes() {
        trackEvent("like", "yes");
        view.trackAcceptView();
    }

    @Override
    public void onLikeNo() {
        trackEvent("like", "no");
        view.trackDeclineView();
    }

    @Override
    public void onConfirmAccepted() {
        trackEvent("want_rate", "yes");
        view.openAppSettings();
    }

    @Override
    public void onConfirmDeclined() {
        trackEvent("want_rate", "no");
    }

    @Override
    public void onAuthorizeDone() {
        trackEvent("want_comment", "yes");
        // PayUrlSubscriber opens the feedback page with the link's URL and redirect URL.
        addSubscription(commentInteractor.feedbackLinks().subscribe(new PayUrlSubscriber(this)));
    }

    @Override
    public void onAuthorizeDeclined() {
        trackEvent("want_comment", "no");
    }

    @Override
    public void onAuthButtonClicked() {
        router.navigateTo(Screens.defaultAuthScreen());
    }

    /**
     * LIKE goes to RATE and the prompt is re-shown. RATE and FEEDBACK go to EMPTY, open the rate
     * or feedback dialog and finish the flow. In EMPTY nothing happens, not even a notify.
     */
    @Override
    public void rateAppPositive() {
        switch (appRateState) {
            case LIKE:
                appRateState = AppRateState.RATE;
                view.trackRateView();
                notifyAppRateState();
                break;
            case RATE:
                appRateState = AppRateState.EMPTY;
                view.trackCompleteView();
                view.showRateDialogs();
                finishAppRateFlow();
                notifyAppRateState();
                break;
            case FEEDBACK:
                appRateState = AppRateState.EMPTY;
                view.trackCancelView();
                view.showFeedbackDialogs();
                finishAppRateFlow();
                notifyAppRateState();
                break;
        }
    }

    /**
     * LIKE goes to FEEDBACK, while RATE and FEEDBACK go to EMPTY and finish the flow. Unlike
     * rateAppPositive, the notify below runs for every state, EMPTY included.
     */
    @Override
    public void rateAppNegative() {
        switch (appRateState) {
            case LIKE:
                appRateState = AppRateState.FEEDBACK;
                view.trackReportView();
                break;
            case RATE:
                appRateState = AppRateState.EMPTY;
                view.trackCancelView();
                finishAppRateFlow();
                break;
            case FEEDBACK:
                appRateState = AppRateState.EMPTY;
                view.trackCancelView();
                finishAppRateFlow();
                break;
        }
        notifyAppRateState();
    }

    @Override
    public void acceptPassenger(long tripId, long eventId, long position, boolean canPrior) {
        // Dialogs are dismissed before the async call so none stays open over the result.
        view.dismissAllDialogs();
        addSubscription(tripInteractor.confirmTrip(tripId, eventId)
                .andThen(tripInteractor.observeCanRequest(canPrior))
                .subscribe(new TripJoinSubscriber(this, new AuthErrorCallback(), position)));
    }

    @Override
    public void openReviewCorrection(long tripId, ReviewInfo.ReviewStatus reviewStatus) {
        router.navigateTo(Screens.addReviewScreen(tripId, reviewStatus));
    }

    @Override
    public void reviewFeedback(
            Review review,
            Event.ReviewStatus eventStatus,
            ReviewInfo.ReviewStatus status,
            String photoUrl) {
        view.showReviewInfoDialog(review, eventStatus, status, photoUrl);

    }

    @Override
    public void contactPassengers(List<String> tags) {
        view.setFilterTagList(tags);
    }

    @Override
    public void onVisibleRange(int page, int position) {
        // Loads a specific page. The adapter spinner appears only once the paginator emits a page
        // to fetch, and LoadEventsSubscriber appends the result.
        addSubscription(paginator.loadPage(page, position)
                .flatMap(new Func1<Page, Observable<List<Event>>>() {
                    @Override
                    public Observable<List<Event>> call(Page page) {
                        view.showAdapterLoadingState();
                        return eventsInteractor.fetchEvents(page);
                    }
                })
                .subscribe(new LoadEventsSubscriber()));
    }

    @Override
    public void reportVisibleRange(int start, int end) {
        // Both ends must be valid indices with start <= end, or nothing is reported. With 5
        // events, start 2 and end 4 pass, but end 5 is rejected.
        if (start >= 0 && start < events.size() && start <= end && end < events.size()) {
            // subList's end is exclusive, hence end + 1: for 2..4 it returns items 2, 3 and 4, a
            // view backed by events.
            List<EventData> eventList = events.subList(start, end + 1);
            final List<EventData> removed = new ArrayList<>();
            for (EventData event : eventList) {
                // Only active events that are not already awaiting storage are taken, so
                // overlapping range reports submit each event once.
                if (event.isActive() && !selectedEvents.contains(event)) {
                    selectedEvents.add(event);
                    removed.add(event);
                }
            }
            // Runs even when nothing was newly selected: toList then emits an empty list, and
            // storeEvents is called with it.
            addSubscription(Observable.from(removed)
                    .map(new Func1<EventData, Event>() {
                        @Override
                        public Event call(EventData eventData) {
                            return eventMapper.toEvent(eventData);
                        }
                    })
                    .toList()
                    .flatMap(new Func1<List<Event>, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(List<Event> events) {
                            return eventsInteractor.storeEvents(events);
                        }
                    })
                    .subscribe(new RemoveSelectedSubscriber(this, removed, start, end)));
        }
    }

    @Override
    public void openProfile(long tripId) {
        router.navigateTo(Screens.profileScreen(tripId));
    }

    @Override
    public void denyProfile(long eventId) {
        // Ids of 0 or less are ignored.
        if (eventId > 0) {
            view.showConfirmDialogs(true, eventId);
        }
    }

    @Override
    public void giveFeedback(long position) {
        router.navigateTo(Screens.rideConfirmScreen(position));
    }

    @Override
    public void openEvent(long position) {
        router.navigateTo(Screens.tripDetailsScreen(position));
    }

    @Override
    public void acceptProfile(final long position) {
        analytics.track(analyticsEvents.okAction());
        // ReviewUrlSubscriber opens the bank card bind screen with the fetched URL and this
        // position.
        addSubscription(userInteractor.getBindingUrl()
                .subscribe(new ReviewUrlSubscriber(this, position)));
    }

    @Override
    public void rejectProfile(long position) {
        analytics.track(analyticsEvents.closeAction());
        if (position > 0) {
            view.showConfirmDialogs(true, position);
        }
    }

    @Override
    public void approveProfile(long position) {
        if (position > 0) {
            view.showConfirmDialogs(true, position);
        }
    }

    @Override
    public void openCreateTrip(long id, long code, long messageCount, long senderId) {
        router.navigateTo(Screens.createTripFirstStepScreen(id, code, messageCount, senderId));
    }

    @Override
    public void openTrip(DeepLink deepLink) {
        open(deepLink.toDestination());
    }

    @Override
    public void loadEvent(Event event) {
        // The object built by mapEvent receives this presenter, as the EventsNavigator, through
        // deliver.
        viewModelFactory.mapEvent(event).deliver(this);
    }

    @Override
    public void restoreScrollPosition(int size) {
        // Cached events are shown at once when there are any, and a spinner otherwise. A fetch
        // follows either way.
        if (events.isEmpty()) {
            view.showLoadingState();
        } else {
            showEvents();
        }
        // A size of 0 or less forces a scroll to top after the refetch; a positive size keeps the
        // position.
        if (size <= 0) {
            fetchEventsReset();
        } else {
            fetchEventsAppend();
        }
    }

    @Override
    public void onPointsChanged(int uid) {
        view.dismissAllDialogs();
        // Uses the range stored by declinePassenger with a null remark. On success
        // CompletionAction hides loading and refetches; errors go through EmptyErrorSubscriber.
        addSubscription(tripInteractor.setRemark(rangeStart, rangeEnd, null)
                .subscribe(new CompletionAction(), new EmptyErrorSubscriber()));
    }

    @Override
    public void openTripStatus(long tripId, long ride, long order) {
        router.navigateTo(Screens.tripInfoScreen(tripId, ride, order));
    }

    @Override
    public void searchTrips(long tripId, long ride, long order) {
        router.navigateTo(Screens.searchResultWithTripsScreen(tripId, ride, order));
    }

    @Override
    public void openTrip(long tripId, long ride, long order) {
        router.navigateTo(Screens.tripBookScreen(tripId, ride, order));
    }

    @Override
    public void open(Screen screen) {
        getRouter().navigateTo(screen);
    }

    @Override
    public void openAddCarAvatar(RideSearchParams ride) {
        router.navigateTo(Screens.editCarStandaloneScreen(ride));
    }

    public Router getRouter() {
        return router;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared on each start so the first showEvents in the LIKE state records a new display.
        appRateRequested = false;
        addSubscription(appRateInteractor.observeRateNeeded()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean rateNeeded) {
                        // Only EMPTY is promoted to LIKE, so a RATE or FEEDBACK step already in
                        // progress is not restarted.
                        if (rateNeeded && appRateState == AppRateState.EMPTY) {
                            appRateState = AppRateState.LIKE;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(LOG_TAG, "Could not get if show app rate needed", throwable);
                    }
                }));
    }

    @Override
    public void onStop() {
        // A LIKE prompt for which recordRateShow gave no true result is reset to EMPTY and pushed
        // to the view before super.onStop runs.
        if (appRateState == AppRateState.LIKE && !appRateLiked) {
            appRateState = AppRateState.EMPTY;
            notifyAppRateState();
        }
        super.onStop();
    }

    /**
     * Appends a fetched page to events and to the adapter; errors only hide the loading state.
     */
    private class LoadEventsSubscriber extends LoadingSubscriber<List<Event>> {

        LoadEventsSubscriber() {
            super(new ObservablePresenter<List<Event>>() {
                @Override
                protected void onErrorHook() {
                    view.hideLoadingState();
                }

                @Override
                public void onNext(final List<Event> events) {
                    List<EventData> eventData = eventMapper.toBinders(events);
                    EventsListPresenter.this.events.addAll(eventData);
                    view.hideLoadingState();
                    view.appendEventList(eventData);
                }
            }, paginationState);
        }
    }

    /**
     * Replaces the list with a fresh first page. The scroll jumps to top when reset is set or the
     * new list is shorter, e.g. 20 shown and 15 arrive.
     */
    private class RefreshEventsSubscriber extends LoadingSubscriber<List<Event>> {

        RefreshEventsSubscriber(final boolean reset) {
            // Errors go through AuthErrorCallback, so auth, network and server failures get their
            // own view states.
            super(new ObservablePresenter<List<Event>>(new AuthErrorCallback()) {

                @Override
                protected void onErrorHook() {
                    view.hideLoadingState();
                }

                @Override
                public void onNext(List<Event> events) {
                    List<EventData> eventData = eventMapper.toBinders(events);
                    boolean refresh = reset;
                    if (eventData.size() < EventsListPresenter.this.events.size()) {
                        refresh = true;
                    }
                    EventsListPresenter.this.events.clear();
                    EventsListPresenter.this.events.addAll(eventData);
                    showEvents();
                    if (refresh) {
                        view.scrollListToTop();
                    }
                }
            }, paginationState);
        }
    }

    /**
     * Routes errors through AuthErrorCallback and also hides the loading state.
     */
    private class EmptyErrorSubscriber extends ErrorAction {
        EmptyErrorSubscriber() {
            super(new AuthErrorCallback());
        }

        @Override
        protected void onErrorHook() {
            view.hideLoadingState();
        }
    }

    private class CountSubscriber implements Observer<Integer> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(Integer integer) {
            view.onEventCountUpdated(integer);
        }

        @Override
        public void onError(Throwable throwable) {
            // Only an auth error zeroes the count; any other error leaves the last count shown.
            if (throwable instanceof AuthException) {
                view.onEventCountUpdated(0);
            }
        }
    }

    private class CompletionAction implements Action0 {
        @Override
        public void call() {
            view.hideLoadingState();
            // A successful remark refetches the first page without forcing a scroll.
            fetchEventsAppend();
        }
    }

    /**
     * Overrides auth, network and server errors with view-specific handling; it is built over the
     * presenter's own error handler.
     */
    private class AuthErrorCallback extends ForwardingExceptionHandler {

        AuthErrorCallback() {
            super(EventsListPresenter.this.getErrorHandler());
        }

        @Override
        public void onAuthError(AuthException exception) {
            // Logout is fire-and-forget and is not added to the presenter's subscriptions; a
            // failure is only logged.
            getAuthInteractor().logout().subscribe(Actions.empty(), new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Log.e(LOG_TAG, "Could not remove user after auth error", throwable);
                }
            });
            // Clearing the list makes a later showEvents show the unauthorized state.
            events.clear();
            view.showUnauthorizedMessage();
        }

        @Override
        public void onNetworkError(NetworkErrorException exception) {
            view.showEmptyState(EmptyView.Type.NETWORK_ERROR);
        }

        @Override
        public void onServerError(ServerErrorException exception) {
            view.showEmptyState(EmptyView.Type.SERVER_ERROR);
        }
    }
}
