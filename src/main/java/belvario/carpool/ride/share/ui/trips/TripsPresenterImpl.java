/*
 * Drives a trip search results list: it loads the first page of fares for the current Search
 * request, appends later pages as the visible range grows, and rebuilds one flat list of header
 * rows, trips and footer rows for the view. On start, a header chain runs in order: plates first,
 * then driver filters only when no plates come back, then a banner only when no driver filters
 * come back. Subscribing to and cancelling a route both update searchState, which also drives the
 * options menu. An empty first page with no subscription triggers a fallback fare request.
 * Subscriber callbacks write the shared fields (trips, searchState, header and footer items, city
 * names), and updateItems reads them on every redraw.
 */
package belvario.carpool.ride.share.ui.trips;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.domain.TripBatch;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.overview.TripOverviewInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.paging.LoadingState;
import belvario.carpool.ride.share.paging.LoadingSubscriber;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.paging.PagingLoader;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEditEvents;
import belvario.carpool.ride.share.services.analytics.factories.SubscribeEvents;
import belvario.carpool.ride.share.services.analytics.factories.SubscriptionEvents;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.plate.PlateItemListImpl;
import belvario.carpool.ride.share.ui.search.model.RouteList;
import belvario.carpool.ride.share.ui.trips.mapper.EmptySearchMapper;
import belvario.carpool.ride.share.ui.trips.mapper.SubscriptionMapper;
import belvario.carpool.ride.share.ui.trips.mapper.TripViewModelMapper;
import belvario.carpool.ride.share.ui.trips.model.DialogViewModel;
import belvario.carpool.ride.share.ui.trips.model.EmptySearchItem;
import belvario.carpool.ride.share.ui.trips.model.EmptySearchItemWrapper;
import belvario.carpool.ride.share.ui.trips.model.EmptySearchViewModel;
import belvario.carpool.ride.share.ui.trips.model.Search;
import belvario.carpool.ride.share.ui.trips.model.TripViewModel;
import belvario.carpool.ride.share.ui.trips.model.TripsMenuViewModel;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import belvario.carpool.ride.share.ui.widgets.viewmodel.ProgressViewState;
import belvario.carpool.ride.share.util.ErrorHandler;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Bound to one TripsView; every interactor call runs through the inherited addSubscription,
 * subscribeObservable or subscribeCompletable helpers rather than being subscribed bare.
 */
public class TripsPresenterImpl extends AuthPresenter implements TripsPresenter {

    private final PerformanceMonitor performance;
    /**
     * The three mappers turn a TripBatch into the empty-search state, RouteOptions into a
     * subscription, and TripRecords into row models, whatever their field names suggest.
     */
    private final EmptySearchMapper tripMapper = new EmptySearchMapper();
    private final SubscriptionMapper tripItemMapper = new SubscriptionMapper();
    private final TripViewModelMapper tripListMapper = new TripViewModelMapper();
    /**
     * The same LoadingState object, pager, is given to this loader in the constructor and to both
     * page subscribers, so paging progress is tracked in one place.
     */
    private final PagingLoader paginator;
    private final TripOverviewInteractor tripsInteractor;
    private final Router navigator;
    private final LoadingState pager;
    final TripsView view;
    /**
     * Loaded trip rows in display order; cleared and refilled on each first page, appended to on
     * each next page; indexOf on it gives the clicked position.
     */
    final List<TripViewModel> trips;
    private final SubscriptionEvents tripEvents;
    final SubscribeEvents subscribeEvents;
    final AnalyticsTracker analytics;
    private final ProfileEditEvents emailEvents;
    private final ResourceProvider resources;
    /**
     * Every change after construction goes through setSearchState so the options menu stays in
     * step with the subscription and the can-subscribe flag.
     */
    private EmptySearchViewModel searchState = EmptySearchViewModel.EMPTY;
    /**
     * The three header candidates use their EMPTY sentinel to mean absent; updateItems shows only
     * the first non-EMPTY one, in the order plate, driver, banner.
     */
    PlateItemListImpl plateFilter = PlateItemListImpl.EMPTY;
    RouteList driverFilter = RouteList.EMPTY;
    DialogViewModel bannerMessage = DialogViewModel.EMPTY;
    /**
     * Footer candidates, again EMPTY meaning absent; at most one of them is shown, with progress
     * taking priority.
     */
    private ProgressViewState progressItem = ProgressViewState.EMPTY;
    private EmptySearchItemWrapper emptyState = EmptySearchItemWrapper.EMPTY;
    private EmptySearchItem footerItem = EmptySearchItem.EMPTY;
    /**
     * City names are filled in by searchTrips from the loaded locations and start as empty
     * strings, so showRoute never receives null from these fields.
     */
    private String fromCity;
    private String toCity;
    /**
     * Replaced, not mutated, by changeDate; every fetch reads the from and to ids and the date
     * from the current value.
     */
    private Search tripsRequest;
    /**
     * Largest trips.size() seen so far, reported on pause.
     */
    private int maxTripCount = 0;
    private final boolean subscribeFlag;
    private boolean analyticsSent;

    /**
     * Builds the LoadingState and the PagingLoader itself around the same object; the mappers are
     * created in their field declarations.
     */
    TripsPresenterImpl(
            TripsView view,
            AuthRepository authRepository,
            TripOverviewInteractor tripsInteractor,
            Router navigator,
            Search tripsRequest,
            ExceptionHandler exceptionHandler,
            AnalyticsTracker analytics,
            SubscriptionEvents tripEvents,
            SubscribeEvents subscribeEvents,
            ProfileEditEvents emailEvents,
            PerformanceMonitor performance,
            ResourceProvider resources,
            boolean subscribeFlag) {
        super(authRepository, navigator, exceptionHandler);
        this.view = view;
        this.tripsInteractor = tripsInteractor;
        this.navigator = navigator;
        this.tripsRequest = tripsRequest;
        this.resources = resources;
        trips = new ArrayList<>();
        pager = new LoadingState();
        paginator = new PagingLoader(pager);
        fromCity = "";
        toCity = "";
        this.subscribeFlag = subscribeFlag;
        this.analytics = analytics;
        this.tripEvents = tripEvents;
        this.subscribeEvents = subscribeEvents;
        this.emailEvents = emailEvents;
        this.performance = performance;

    }

    /**
     * Example: verified true, enabled true, e-mail "" opens the dialog; verified false always
     * gives the success toast, whatever the e-mail. The dialog is pre-filled with the current
     * e-mail, which may be null or empty.
     */
    private void handleSubscriptionStatus(TripOverviewInteractor.AccountState status) {
        // An e-mail is still needed before the subscription can notify the user
        if (status.isVerified() && (!status.isEnabled() || StringUtils.isNullOrEmpty(status.getEmail()))) {
            requestEmail(status.getEmail());
            return;
        }
        view.showToast(resources.getString(R.string.subscribe_success_message));
    }

    private void handleTripsLoaded(TripsResult result) {
        // searchState is set first because trackTripsResult and the fallback check below read the
        // new prev and next dates and subscription, and refreshView builds the empty state from
        // it.
        setSearchState(tripMapper.toEmptySearchViewModel(result.trips, result.hasMore));
        trips.clear();
        trips.addAll(tripListMapper.toTripViewModels(result.trips.getTrips()));
        updateMaxTripCount();
        trackTripsResult(result.trips.getTrips());
        // The fallback runs only for an empty page with no subscription; its SubscribeSubscriber
        // sets a subscription and refreshes the view when it completes.
        if (result.trips.getTrips().isEmpty() && searchState.getSubscription() == null)
            loadFallbackTrips();
        // Called after the fallback is started, so the screen is drawn at once and redrawn again
        // when the fallback completes.
        refreshView();
    }

    /**
     * First link of the header chain; NoOpErrorHandler is passed so a failure here reaches no
     * error view.
     */
    private void loadPlates() {
        addSubscription(tripsInteractor.loadPlates(PlateContext.SEARCH_TRIPS)
                .subscribe(new PlatesSubscriber(new NoOpErrorHandler())));
    }

    /**
     * Despite the name, this loads the driver filter list for the current request; the second link
     * of the header chain.
     */
    final void loadTripsForRequest() {
        addSubscription(tripsInteractor.loadTrips(tripsRequest)
                .subscribe(new DriverFiltersSubscriber(new NoOpErrorHandler())));
    }

    /**
     * Dismisses any open dialog first; a successful fare check then sets the subscription and goes
     * on to check the account state.
     */
    private void subscribeToRoute() {
        view.dismissDialog();
        subscribeObservable(tripsInteractor.fetchCheckedFare(tripsRequest.getFromId(), tripsRequest.getToId(), tripsRequest.getDate()),
                new ManualSubscribeSubscriber());
    }

    private void checkSubscription() {
        // SubscriptionStatusSubscriber decides between the e-mail dialog and the success toast.
        addSubscription(tripsInteractor.loadAccountState().subscribe(new SubscriptionStatusSubscriber()));
    }

    /**
     * Same subscription path as subscribeToRoute but uses fetchQuickFare, leaves any dialog alone
     * and skips the account check.
     */
    private void loadFallbackTrips() {
        addSubscription(tripsInteractor.fetchQuickFare(tripsRequest.getFromId(), tripsRequest.getToId(), tripsRequest.getDate())
                .subscribe(new SubscribeSubscriber()));
    }

    /**
     * The two flags cannot both be true. Example: can-subscribe true with a subscription present
     * gives (false, true); no subscription and can-subscribe false gives (false, false).
     */
    private void updateMenu() {
        boolean canSubscribe = searchState.isCanSubscribe() && searchState.getSubscription() == null;
        boolean canUnsubscribe = searchState.getSubscription() != null;
        view.updateMenu(TripsMenuViewModel.create(canSubscribe, canUnsubscribe));
    }

    /**
     * Does nothing when there is no subscription. On success the subscription is cleared through
     * setSearchState, so the menu updates before the toast and redraw.
     */
    private void unsubscribe() {
        if (searchState.getSubscription() != null) {
            view.dismissDialog();
            subscribeCompletable(tripsInteractor.cancelRide(searchState.getSubscription().getId()), new Action0() {
                @Override
                public void call() {
                    setSubscription(null);
                    view.showToast(resources.getString(R.string.unsubscribe_success_message));
                    refreshView();
                    analytics.track(subscribeEvents.unsubscribeOk());
                }
            }, new UnsubscribeErrorAction());
        }
    }

    private void trackBannerShown() {
        // The banner impression is sent at most once per presenter. updateItems calls this on
        // every redraw that shows the banner, so the flag stops repeat events.
        if (!analyticsSent) {
            analyticsSent = true;
            analytics.track(tripEvents.geoPermEvent());
        }
    }

    /**
     * Stops the TRIP_SEARCH metric on every call. The empty-state row wraps the current
     * searchState and is built only when trips is empty, so callers update searchState first.
     */
    private void refreshView() {
        view.hideProgress();
        view.showContent();
        view.showRoute(fromCity, toCity);
        performance.stopMetric(Metric.TRIP_SEARCH);
        emptyState = trips.isEmpty() ? new EmptySearchItemWrapper(searchState)
                : EmptySearchItemWrapper.EMPTY;
        updateItems();
    }

    /**
     * Never decreases. Example: 20 rows after two pages, then a date change that loads 5, leaves
     * it at 20.
     */
    private void updateMaxTripCount() {
        if (trips.size() > maxTripCount) {
            maxTripCount = trips.size();
        }
    }

    /**
     * Last link of the header chain, reached only when there are no plates and no driver filters.
     */
    final void loadBanner() {
        addSubscription(tripsInteractor.loadAlert().subscribe(new BannerSubscriber()));
    }

    private void loadTrips() {
        // First page, then searchTrips for that page, then zipped with the access flag, then
        // FirstPageSubscriber.
        addSubscription(withHasMore(paginator.firstPage().flatMap(new Func1<Page, rx.Observable<TripBatch>>() {
            @Override
            public rx.Observable<TripBatch> call(Page page) {
                return searchTrips(page);
            }
        })).subscribe(new FirstPageSubscriber()));
    }

    /**
     * Appends without touching searchState. It clears the progress row and sets footerItem
     * non-EMPTY so updateItems shows the footer row.
     */
    private void handleNextPageLoaded(TripsResult result) {
        trips.addAll(tripListMapper.toTripViewModels(result.trips.getTrips()));
        updateMaxTripCount();
        progressItem = ProgressViewState.EMPTY;
        footerItem = new EmptySearchItem(searchState);
        view.hideProgress();
        trackTripsResult(result.trips.getTrips());
        updateItems();
    }

    private void setSubscription(RouteOptions options) {
        // A null argument is used by unsubscribe to clear the subscription; the mapper output is
        // placed in a rebuilt copy of searchState.
        setSearchState(searchState.toBuilder().setSubscription(tripItemMapper.toSubscription(options)).build());
    }

    private void trackTripsResult(List<TripRecord> records) {
        // Long.MIN_VALUE marks a missing neighbouring date
        analytics.track(tripEvents.suggestionsLoadedEvent(records.isEmpty(),
                searchState.getPrevSearchDate() != Long.MIN_VALUE,
                searchState.getNextSearchDate() != Long.MIN_VALUE,
                searchState.getSubscription() != null));
    }

    /**
     * Resets every footer row and shows an empty list at once; trips keeps its contents until the
     * next first page replaces them.
     */
    private void clearView() {
        progressItem = ProgressViewState.EMPTY;
        emptyState = EmptySearchItemWrapper.EMPTY;
        footerItem = EmptySearchItem.EMPTY;
        view.showItems(Collections.emptyList());
    }

    /**
     * Single write path for searchState, keeping the menu in step.
     */
    private void setSearchState(EmptySearchViewModel state) {
        this.searchState = state;
        updateMenu();
    }

    /**
     * Builds the list as header, trips, then at most one footer, with progress before the empty
     * state before the footer. Example: trips empty with a banner and an empty state set gives
     * just [emptyState] and no banner event.
     */
    final void updateItems() {
        List<ListItem> list = new ArrayList<>();
        boolean bannerShown = false;
        // At most one header item, shown only above a non-empty trip list
        if (!trips.isEmpty()) {
            if (!PlateItemListImpl.EMPTY.equals(plateFilter)) {
                list.add(plateFilter);
            } else if (!RouteList.EMPTY.equals(driverFilter)) {
                list.add(driverFilter);
            } else if (!DialogViewModel.EMPTY.equals(bannerMessage)) {
                list.add(bannerMessage);
                bannerShown = true;
            }
        }
        list.addAll(trips);
        if (!ProgressViewState.EMPTY.equals(progressItem)) {
            list.add(progressItem);
        } else if (!EmptySearchItemWrapper.EMPTY.equals(emptyState)) {
            list.add(emptyState);
        } else if (!EmptySearchItem.EMPTY.equals(footerItem)) {
            // footerItem acts only as a marker; the row added is built from the current
            // searchState, so later subscription changes show up in it.
            list.add(new EmptySearchItem(searchState));
        }
        view.showItems(list);
        // Tracked after showItems and only when the banner was actually placed in the list.
        if (bannerShown) {
            trackBannerShown();
        }
    }

    private void changeDate(long date) {
        // The rest of the request is kept; only the date changes before the first page is
        // reloaded.
        tripsRequest = tripsRequest.toBuilder().setDate(date).build();
        view.showLoading();
        clearView();
        loadTrips();
    }

    /**
     * zip pairs each batch with the matching access value, which becomes hasMore for the
     * empty-search mapper.
     */
    private rx.Observable<TripsResult> withHasMore(rx.Observable<TripBatch> batches) {
        return rx.Observable.zip(batches, tripsInteractor.hasAccess(), new Func2<TripBatch, Boolean, TripsResult>() {
            @Override
            public TripsResult call(TripBatch batch, Boolean hasMore) {
                return new TripsResult(batch, hasMore);
            }
        });
    }

    /**
     * Sets fromCity and toCity as a side effect before the fares are fetched, so the route shown
     * by refreshView comes from the latest load.
     */
    private rx.Observable<TripBatch> searchTrips(Page page) {
        return tripsInteractor.loadLocations(tripsRequest).flatMap(new Func1<TripOverviewInteractor.LocationPair, rx.Observable<TripBatch>>() {
            @Override
            public rx.Observable<TripBatch> call(TripOverviewInteractor.LocationPair directions) {
                // A missing location becomes an empty name rather than null.
                fromCity = directions.getFrom() != null ? directions.getFrom().name() : "";
                toCity = directions.getTo() != null ? directions.getTo().name() : "";
                return tripsInteractor.fetchFares(tripsRequest.getFromId(), tripsRequest.getToId(), tripsRequest.getDate(), page);
            }
        });
    }

    private void requestEmail(String email) {
        view.showSubscribeDialog(email);
    }

    @Override
    public void onLoadFinished() {
        // Starts a first-page load unconditionally, even when trips are already shown.
        loadTrips();
    }

    /**
     * With nothing loaded it shows loading and fetches; otherwise it only redraws from memory
     * without a new request.
     */
    @Override
    public void onLoadStarted() {
        if (trips.isEmpty()) {
            view.showLoading();
            loadTrips();
            return;
        }
        refreshView();
    }

    /**
     * Moves the search to the previous date. The Long.MIN_VALUE marker for a missing date is
     * negative, so the check above 0 also rejects it.
     */
    @Override
    public void onSearchLocationClicked() {
        if (searchState.getPrevSearchDate() > 0L) {
            analytics.track(tripEvents.suggestionEarlierAction());
            changeDate(searchState.getPrevSearchDate());
        }
    }

    /**
     * Moves the search to the next date under the same above-zero check.
     */
    @Override
    public void onSearchDateClicked() {
        if (searchState.getNextSearchDate() > 0L) {
            analytics.track(tripEvents.suggestionLaterAction());
            changeDate(searchState.getNextSearchDate());
        }
    }

    /**
     * Starts a route subscription; it differs from onSubscribeClicked only in the analytics event.
     */
    @Override
    public void onSearchPassengersClicked() {
        analytics.track(tripEvents.subscribeAction());
        subscribeToRoute();
    }

    @Override
    public void onSubscribeClicked() {
        analytics.track(tripEvents.subscribeOverflowAction());
        subscribeToRoute();
    }

    /**
     * Cancels the subscription; it differs from onUnsubscribeClicked only in the analytics event.
     */
    @Override
    public void onSearchFiltersClicked() {
        analytics.track(tripEvents.unsubscribeAction());
        unsubscribe();
    }

    @Override
    public void onUnsubscribeClicked() {
        analytics.track(tripEvents.unsubscribeOverflowAction());
        unsubscribe();
    }

    /**
     * Only records an analytics event; no state changes.
     */
    @Override
    public void onRetryClicked() {
        analytics.track(tripEvents.geoPermOkAction());
    }

    @Override
    public void onMenuCreated() {
        updateMenu();
    }

    @Override
    public void onMenuShown() {
        analytics.track(tripEvents.overflowAction());
    }

    @Override
    public void onBackPressed() {
        // Reports the current row count, not the maximum used on pause.
        analytics.track(tripEvents.backWithViewedTripsAction(trips.size()));
        view.back();
    }

    /**
     * Drops the banner and redraws; nothing is fetched again.
     */
    @Override
    public void onReloadRequested() {
        bannerMessage = DialogViewModel.EMPTY;
        updateItems();
    }

    @Override
    public void onTripClicked(TripViewModel trip) {
        // List.indexOf gives -1 when the model is not in trips, and that value is sent to
        // analytics as is.
        int position = trips.indexOf(trip);
        analytics.track(tripEvents.tripAction(position, trip.getSeatsAvailable() == 0));
        // TRIP_DETAILS is started before navigating so the timing covers opening the details
        // screen.
        performance.startMetric(Metric.TRIP_DETAILS);
        navigator.navigateTo(Screens.tripInfoScreen(trip.getTripId(), trip.getFromLocation().getId(), trip.getToLocation().getId()));
    }

    @Override
    public void onVisibleRange(int offset, int limit) {
        // Each visible-range report asks the shared loader for a page at this offset and limit;
        // results go to NextPageSubscriber.
        addSubscription(withHasMore(paginator.loadPage(offset, limit).flatMap(new Func1<Page, rx.Observable<TripBatch>>() {
            @Override
            public rx.Observable<TripBatch> call(Page page) {
                // The progress row is added when the page is emitted, before searching. It is
                // removed when the page loads or fails.
                progressItem = new ProgressViewState();
                updateItems();
                return searchTrips(page);
            }
        })).subscribe(new NextPageSubscriber()));
    }

    /**
     * An e-mail is accepted only when non-empty and matching the address pattern; otherwise just a
     * toast is shown.
     */
    @Override
    public void onEmailEntered(String email) {
        if (!StringUtils.isNullOrEmpty(email) && StringUtils.EMAIL_ADDRESS.matcher(email).matches()) {
            view.dismissDialog();
            // The entered address is sent via removeShare; on success the dialogs close, a toast
            // is shown and analytics gets the address.
            addSubscription(tripsInteractor.removeShare(email).subscribe(new Action0() {
                @Override
                public void call() {
                    view.dismissSubscribeDialog();
                    view.hideProgress();
                    view.showToast(resources.getString(R.string.subscribe_email_added));
                    analytics.setEmail(email);
                    analytics.track(emailEvents.saveOk());
                }
            }, new EmailErrorAction(new EmptyViewErrorHandler())));
            return;
        }
        view.showInvalidEmailToast();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sends the subscribe flag once per creation; the result is ignored and errors go to
        // ErrorHandler.
        addSubscription(tripsInteractor.setStatus(subscribeFlag).subscribe(Actions.empty(), new ErrorHandler()));
    }

    @Override
    public void onPause() {
        // maxTripCount is never reset, so each pause reports the highest count seen by this
        // presenter.
        analytics.track(tripEvents.closeWithResultCountAction(maxTripCount));
    }

    @Override
    public void onResume() {
        // Uses logEvent rather than track, unlike the other lifecycle events.
        analytics.logEvent(tripEvents.viewAction());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the header chain on every start; trips are loaded by onLoadStarted and
        // onLoadFinished instead.
        loadPlates();
    }

    /**
     * Forwards to the presenter's error handler, except that network and server errors show
     * matching empty views.
     */
    private class EmptyViewErrorHandler extends ForwardingExceptionHandler {
        EmptyViewErrorHandler() {
            super(getErrorHandler());
        }

        @Override
        public void onNetworkError(NetworkErrorException e) {
            view.showEmptyView(EmptyView.Type.NETWORK_ERROR);
        }

        @Override
        public void onServerError(ServerErrorException e) {
            view.showEmptyView(EmptyView.Type.SERVER_ERROR);
        }
    }

    /**
     * Pairs a fare batch with the access flag from withHasMore.
     */
    private static class TripsResult {
        private final TripBatch trips;
        private final boolean hasMore;

        TripsResult(TripBatch trips, boolean hasMore) {
            this.trips = trips;
            this.hasMore = hasMore;
        }
    }

    /**
     * After the subscription is set, checks the account state, which may open the e-mail dialog.
     */
    private class ManualSubscribeSubscriber extends SubscribeSubscriber {
        @Override
        public void onNext(RouteOptions options) {
            super.onNext(options);
            checkSubscription();
        }
    }

    /**
     * Each item sets the subscription and tracks success; completion redraws through the base
     * class, and errors hide progress and track failure.
     */
    private class SubscribeSubscriber extends ViewRefreshingSubscriber<RouteOptions> {
        @Override
        protected void onErrorHook() {
            super.onErrorHook();
            analytics.track(subscribeEvents.subscribeFailed());
        }

        @Override
        public void onNext(RouteOptions options) {
            super.onNext(options);
            setSubscription(options);
            analytics.track(subscribeEvents.subscribeOk());
        }
    }

    /**
     * Redraws once on completion rather than per item, and hides progress on error.
     */
    private abstract class ViewRefreshingSubscriber<T> extends BasePresenter.ObservablePresenter<T> {
        @Override
        public void onCompleted() {
            refreshView();
        }

        @Override
        protected void onErrorHook() {
            view.hideProgress();
        }
    }

    /**
     * Next-page errors use the default handling, hide progress and remove the paging progress row.
     */
    private class NextPageSubscriber extends LoadingSubscriber<TripsResult> {
        NextPageSubscriber() {
            super(new BasePresenter.ObservablePresenter<TripsResult>() {
                @Override
                protected void onErrorHook() {
                    view.hideProgress();
                    progressItem = ProgressViewState.EMPTY;
                    updateItems();
                }

                @Override
                public void onNext(TripsResult result) {
                    handleNextPageLoaded(result);
                }
            }, pager);
        }
    }

    /**
     * Errors pass through EmptyViewErrorHandler, so a failed first page can show a network or
     * server empty view; progress is hidden either way.
     */
    private class FirstPageSubscriber extends LoadingSubscriber<TripsResult> {
        FirstPageSubscriber() {
            super(new BasePresenter.ObservablePresenter<TripsResult>(new EmptyViewErrorHandler()) {
                @Override
                protected void onErrorHook() {
                    view.hideProgress();
                }

                @Override
                public void onNext(TripsResult result) {
                    handleTripsLoaded(result);
                }
            }, pager);
        }
    }

    /**
     * An empty plate list moves the chain on to driver filters; a non-empty one ends it and
     * becomes the header.
     */
    private class PlatesSubscriber extends BasePresenter.ObservablePresenter<List<ServiceDescriptor>> {
        PlatesSubscriber(ExceptionHandler handler) {
            super(handler);
        }

        @Override
        public void onNext(List<ServiceDescriptor> list) {
            if (list.isEmpty()) {
                plateFilter = PlateItemListImpl.EMPTY;
                loadTripsForRequest();
            } else {
                plateFilter = new PlateItemListImpl(list);
            }
            updateItems();
        }
    }

    /**
     * An empty driver list moves the chain on to the banner; a non-empty one ends it and becomes
     * the header.
     */
    private class DriverFiltersSubscriber extends BasePresenter.ObservablePresenter<List<ServiceItem>> {
        DriverFiltersSubscriber(ExceptionHandler handler) {
            super(handler);
        }

        @Override
        public void onNext(List<ServiceItem> list) {
            if (list.isEmpty()) {
                driverFilter = RouteList.EMPTY;
                loadBanner();
            } else {
                driverFilter = new RouteList(list);
            }
            updateItems();
        }
    }

    /**
     * Stores the alert as the banner row; it shows only when no plate or driver header is set and
     * trips are present.
     */
    private class BannerSubscriber extends BasePresenter.ObservablePresenter<TripOverviewInteractor.AlertContent> {
        @Override
        public void onNext(TripOverviewInteractor.AlertContent banner) {
            bannerMessage = new DialogViewModel(banner.getTitle(), banner.getMessage(), banner.getAction());
            updateItems();
        }
    }

    /**
     * Hides progress before deciding between the e-mail dialog and the success toast.
     */
    private class SubscriptionStatusSubscriber extends BasePresenter.ObservablePresenter<TripOverviewInteractor.AccountState> {
        @Override
        protected void onErrorHook() {
            view.hideProgress();
        }

        @Override
        public void onNext(TripOverviewInteractor.AccountState status) {
            view.hideProgress();
            handleSubscriptionStatus(status);
        }
    }

    /**
     * Hides progress and records the failed unsubscribe; the subscription is kept.
     */
    private class UnsubscribeErrorAction extends BasePresenter.ErrorAction {
        @Override
        protected void onErrorHook() {
            view.hideProgress();
            analytics.track(subscribeEvents.unsubscribeFailed());
        }
    }

    /**
     * Closes the e-mail dialog on failure as well, so it does not stay open over the error.
     */
    private class EmailErrorAction extends BasePresenter.ErrorAction {
        EmailErrorAction(ExceptionHandler handler) {
            super(handler);
        }

        @Override
        protected void onErrorHook() {
            view.dismissSubscribeDialog();
            view.hideProgress();
        }
    }
}
