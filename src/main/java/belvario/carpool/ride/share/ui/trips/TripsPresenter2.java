package belvario.carpool.ride.share.ui.trips;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.PlateItem;
import belvario.carpool.ride.share.domain.RouteItem;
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
 * Presenter for the trip search list. It builds at most one header item, then the trips, then one
 * trailing item.
 */
public class TripsPresenter2 extends AuthPresenter implements TripsPresenter {

    private final PerformanceMonitor performance;
    private final EmptySearchMapper tripMapper = new EmptySearchMapper();
    private final SubscriptionMapper tripItemMapper = new SubscriptionMapper();
    private final TripViewModelMapper tripListMapper = new TripViewModelMapper();
    private final PagingLoader paginator;
    private final TripOverviewInteractor tripsInteractor;
    private final Router navigator;
    private final LoadingState pager;
    final TripsView view;
    final List<TripViewModel> trips;
    private final SubscriptionEvents tripEvents;
    final SubscribeEvents subscribeEvents;
    final AnalyticsTracker analytics;
    private final ProfileEditEvents emailEvents;
    private final ResourceProvider resources;
    private EmptySearchViewModel searchState = EmptySearchViewModel.EMPTY;
    PlateItemListImpl plateFilter = PlateItemListImpl.EMPTY;
    RouteList driverFilter = RouteList.EMPTY;
    DialogViewModel bannerMessage = DialogViewModel.EMPTY;
    private ProgressViewState progressItem = ProgressViewState.EMPTY;
    private EmptySearchItemWrapper emptyState = EmptySearchItemWrapper.EMPTY;
    private EmptySearchItem footerItem = EmptySearchItem.EMPTY;
    private String fromCity;
    private String toCity;
    private Search tripsRequest;
    private int maxTripCount = 0;
    private final boolean subscribeFlag;
    /**
     * Becomes true once the banner impression has been tracked, and is never reset.
     */
    private boolean analyticsSent;

    TripsPresenter2(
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

    private void handleSubscriptionStatus(TripOverviewInteractor.SubscriptionStatus status) {
        // An e-mail is still needed before the subscription can notify the user
        if (status.isEmailRequired() && (!status.isEmailConfirmed() || StringUtils.isNullOrEmpty(status.getEmail()))) {
            requestEmail(status.getEmail());
            return;
        }
        view.showMessage(resources.getString(R.string.subscribe_success_message));
    }

    /**
     * Order matters here. The search state is set first so the menu, trackTripsResult and the
     * empty-result check all see the new state. The trip list is then replaced rather than
     * appended, and the view is redrawn last.
     */
    private void handleTripsLoaded(TripsResult result) {
        setSearchState(tripMapper.toEmptySearchViewModel(result.trips, result.hasMore));
        trips.clear();
        trips.addAll(tripListMapper.toTripViewModels(result.trips.getTrips()));
        updateMaxTripCount();
        trackTripsResult(result.trips.getTrips());
        // An empty result with no existing subscription subscribes silently to the same route.
        // SubscribeSubscriber then stores the subscription and redraws.
        if (result.trips.getTrips().isEmpty() && searchState.getSubscription() == null)
            loadFallbackTrips();
        refreshView();
    }

    /**
     * Starts the header chain: plates, then driver filters if there are no plates, then the banner
     * if there are no driver filters. Errors at each of the first two steps are dropped by
     * NoOpErrorHandler.
     */
    private void loadPlates() {
        addSubscription(tripsInteractor.loadPlates(PlateContext.SEARCH_TRIPS)
                .subscribe(new PlatesSubscriber(new NoOpErrorHandler())));
    }

    final void loadTripsForRequest() {
        addSubscription(tripsInteractor.loadRoutes(tripsRequest)
                .subscribe(new DriverFiltersSubscriber(new NoOpErrorHandler())));
    }

    private void subscribeToRoute() {
        view.showProgressDialog();
        // The progress dialog opened here is hidden by the subscriber on both success and failure.
        execute(tripsInteractor.subscribe(tripsRequest.getFrom(), tripsRequest.getTo(), tripsRequest.getDate()),
                new ManualSubscribeSubscriber());
    }

    private void checkSubscription() {
        addSubscription(tripsInteractor.checkSubscription().subscribe(new SubscriptionStatusSubscriber()));
    }

    private void loadFallbackTrips() {
        addSubscription(tripsInteractor.subscribeSilently(tripsRequest.getFrom(), tripsRequest.getTo(), tripsRequest.getDate())
                .subscribe(new SubscribeSubscriber()));
    }

    private void updateMenu() {
        // Subscribing needs the feature to be available and no subscription yet. Unsubscribing
        // needs an existing one.
        boolean canSubscribe = searchState.isSubscriptionAvailable() && searchState.getSubscription() == null;
        boolean canUnsubscribe = searchState.getSubscription() != null;
        view.showMenu(TripsMenuViewModel.create(canSubscribe, canUnsubscribe));
    }

    /**
     * Does nothing when there is no current subscription.
     */
    private void unsubscribe() {
        if (searchState.getSubscription() != null) {
            view.showProgressDialog();
            execute(tripsInteractor.unsubscribe(searchState.getSubscription().getId()), new Action0() {
                @Override
                public void call() {
                    setSubscription(null);
                    view.showMessage(resources.getString(R.string.unsubscribe_success_message));
                    refreshView();
                    analytics.track(subscribeEvents.unsubscribeSuccess());
                }
            }, new UnsubscribeErrorAction());
        }
    }

    private void trackBannerShown() {
        // The banner impression is sent at most once per presenter. updateItems calls this on
        // every redraw, so the flag stops repeat events.
        if (!DialogViewModel.EMPTY.equals(bannerMessage) && !analyticsSent) {
            analyticsSent = true;
            analytics.track(tripEvents.bannerShown());
        }
    }

    /**
     * Ends the TRIP_SEARCH metric and rebuilds the empty state from searchState. The empty state
     * is shown only when there are no trips.
     */
    private void refreshView() {
        view.hideProgress();
        view.stopRefreshing();
        view.showCities(fromCity, toCity);
        performance.stop(Metric.TRIP_SEARCH);
        emptyState = trips.isEmpty() ? new EmptySearchItemWrapper(searchState)
                : EmptySearchItemWrapper.EMPTY;
        updateItems();
    }

    /**
     * maxTripCount never decreases, even when a date change replaces the list. For example, 20
     * trips followed by 5 keeps 20.
     */
    private void updateMaxTripCount() {
        if (trips.size() > maxTripCount) {
            maxTripCount = trips.size();
        }
    }

    final void loadBanner() {
        addSubscription(tripsInteractor.loadBanner().subscribe(new BannerSubscriber()));
    }

    private void loadTrips() {
        addSubscription(withHasMore(paginator.firstPage().flatMap(new Func1<Page, rx.Observable<TripBatch>>() {
            @Override
            public rx.Observable<TripBatch> call(Page page) {
                return searchTrips(page);
            }
        })).subscribe(new FirstPageSubscriber()));
    }

    /**
     * Next pages are appended to trips. The empty state is left as it was, and the footer is
     * enabled.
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
        setSearchState(searchState.toBuilder().subscription(tripItemMapper.toSubscription(options)).build());
    }

    private void trackTripsResult(List<TripRecord> records) {
        // Long.MIN_VALUE marks a missing neighbouring date
        analytics.track(tripEvents.searchResult(records.isEmpty(),
                searchState.getEarlierDate() != Long.MIN_VALUE,
                searchState.getLaterDate() != Long.MIN_VALUE,
                searchState.getSubscription() != null));
    }

    /**
     * The trailing items are reset and the view is blanked. The trips list and the header filters
     * are kept.
     */
    private void clearView() {
        progressItem = ProgressViewState.EMPTY;
        emptyState = EmptySearchItemWrapper.EMPTY;
        footerItem = EmptySearchItem.EMPTY;
        view.showItems(Collections.emptyList());
    }

    /**
     * Every search state change also refreshes the menu.
     */
    private void setSearchState(EmptySearchViewModel state) {
        this.searchState = state;
        updateMenu();
    }

    final void updateItems() {
        List<ListItem> list = new ArrayList<>();
        // At most one header item, shown only above a non-empty trip list
        if (!trips.isEmpty()) {
            if (!PlateItemListImpl.EMPTY.equals(plateFilter)) {
                list.add(plateFilter);
            } else if (!RouteList.EMPTY.equals(driverFilter)) {
                list.add(driverFilter);
            } else if (!DialogViewModel.EMPTY.equals(bannerMessage)) {
                list.add(bannerMessage);
            }
        }
        list.addAll(trips);
        // Only one trailing item is shown, in this priority: the paging progress item, then the
        // empty state, then the footer.
        if (!ProgressViewState.EMPTY.equals(progressItem)) {
            list.add(progressItem);
        } else if (!EmptySearchItemWrapper.EMPTY.equals(emptyState)) {
            list.add(emptyState);
        } else if (!EmptySearchItem.EMPTY.equals(footerItem)) {
            // footerItem only works as a flag. The footer is rebuilt from the current searchState,
            // so it reflects later subscription changes.
            list.add(new EmptySearchItem(searchState));
        }
        view.showItems(list);
        trackBannerShown();
    }

    private void changeDate(long date) {
        // The request is rebuilt before loadTrips, because searchTrips reads the tripsRequest
        // field when the page is searched, not when it is set up.
        tripsRequest = tripsRequest.toBuilder().date(date).build();
        view.showProgress();
        clearView();
        loadTrips();
    }

    private rx.Observable<TripsResult> withHasMore(rx.Observable<TripBatch> batches) {
        // Pairs each trip batch with a hasMore value through the Func2 below.
        return rx.Observable.zip(batches, tripsInteractor.hasMore(), new Func2<TripBatch, Boolean, TripsResult>() {
            @Override
            public TripsResult call(TripBatch batch, Boolean hasMore) {
                return new TripsResult(batch, hasMore);
            }
        });
    }

    /**
     * Directions are resolved first so the city names shown by refreshView match the request. A
     * missing end becomes "".
     */
    private rx.Observable<TripBatch> searchTrips(Page page) {
        return tripsInteractor.loadDirections(tripsRequest).flatMap(new Func1<TripOverviewInteractor.Directions, rx.Observable<TripBatch>>() {
            @Override
            public rx.Observable<TripBatch> call(TripOverviewInteractor.Directions directions) {
                fromCity = directions.getFrom() != null ? directions.getFrom().name() : "";
                toCity = directions.getTo() != null ? directions.getTo().name() : "";
                return tripsInteractor.searchTrips(tripsRequest.getFrom(), tripsRequest.getTo(), tripsRequest.getDate(), page);
            }
        });
    }

    private void requestEmail(String email) {
        view.showEmailInput(email);
    }

    @Override
    public void onRetry() {
        loadTrips();
    }

    @Override
    public void onRefresh() {
        // A full reload happens only when the list is empty. Otherwise the current items are just
        // redrawn, which also stops the refresh indicator.
        if (trips.isEmpty()) {
            view.showProgress();
            loadTrips();
            return;
        }
        refreshView();
    }

    @Override
    public void onEarlierDateClick() {
        // The check requires a value above zero. This skips the Long.MIN_VALUE "no date" marker
        // and also any zero or negative date.
        if (searchState.getEarlierDate() > 0L) {
            analytics.track(tripEvents.earlierDateClicked());
            changeDate(searchState.getEarlierDate());
        }
    }

    @Override
    public void onLaterDateClick() {
        if (searchState.getLaterDate() > 0L) {
            analytics.track(tripEvents.laterDateClicked());
            changeDate(searchState.getLaterDate());
        }
    }

    @Override
    public void onSubscribeClick() {
        analytics.track(tripEvents.subscribeClicked());
        subscribeToRoute();
    }

    @Override
    public void onMenuSubscribeClick() {
        analytics.track(tripEvents.subscribeMenuClicked());
        subscribeToRoute();
    }

    @Override
    public void onUnsubscribeClick() {
        analytics.track(tripEvents.unsubscribeClicked());
        unsubscribe();
    }

    @Override
    public void onMenuUnsubscribeClick() {
        analytics.track(tripEvents.unsubscribeMenuClicked());
        unsubscribe();
    }

    @Override
    public void onBannerClick() {
        analytics.track(tripEvents.bannerClicked());
    }

    @Override
    public void onPrepareMenu() {
        updateMenu();
    }

    @Override
    public void onInfoClick() {
        analytics.track(tripEvents.infoClicked());
    }

    @Override
    public void onBackPressed() {
        analytics.track(tripEvents.backPressed(trips.size()));
        view.back();
    }

    @Override
    public void onBannerDismiss() {
        bannerMessage = DialogViewModel.EMPTY;
        updateItems();
    }

    @Override
    public void onTripClick(TripViewModel trip) {
        // indexOf relies on TripViewModel equality. It returns -1 if the trip is not in the list.
        int position = trips.indexOf(trip);
        analytics.track(tripEvents.tripClicked(position, trip.getSection() == 0));
        performance.start(Metric.TRIP_DETAILS);
        navigator.navigateTo(Screens.tripDetails(trip.getTripId(), trip.getFrom().getId(), trip.getTo().getId()));
    }

    @Override
    public void onLoadMore(int offset, int limit) {
        addSubscription(withHasMore(paginator.nextPage(offset, limit).flatMap(new Func1<Page, rx.Observable<TripBatch>>() {
            @Override
            public rx.Observable<TripBatch> call(Page page) {
                // The progress row is added when the page is emitted, before searching. Only
                // handleNextPageLoaded removes it again.
                progressItem = new ProgressViewState();
                updateItems();
                return searchTrips(page);
            }
        })).subscribe(new NextPageSubscriber()));
    }

    @Override
    public void onEmailEntered(String email) {
        // The e-mail must be non-empty and match StringUtils.EMAIL_ADDRESS. Otherwise the
        // invalid-e-mail error is shown and nothing is sent.
        if (!StringUtils.isNullOrEmpty(email) && StringUtils.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showProgressDialog();
            addSubscription(tripsInteractor.addEmail(email).subscribe(new Action0() {
                @Override
                public void call() {
                    view.closeEmailDialog();
                    view.hideProgress();
                    view.showMessage(resources.getString(R.string.subscribe_email_added));
                    analytics.setEmail(email);
                    analytics.track(emailEvents.emailAdded());
                }
            }, new EmailErrorAction(new EmptyViewErrorHandler())));
            return;
        }
        view.showInvalidEmailError();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Prepares the interactor with subscribeFlag. Success is ignored and errors go to
        // ErrorHandler.
        addSubscription(tripsInteractor.prepare(subscribeFlag).subscribe(Actions.empty(), new ErrorHandler()));
    }

    @Override
    public void onPause() {
        // This reports the peak trip count, not the current list size.
        analytics.track(tripEvents.screenLeft(maxTripCount));
    }

    @Override
    public void onResume() {
        analytics.logEvent(tripEvents.tripsScreen());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The header chain runs again on every start.
        loadPlates();
    }

    /**
     * Shows network and server errors as full-screen empty views. Every other exception is
     * forwarded to the presenter's handler.
     */
    private class EmptyViewErrorHandler extends ForwardingExceptionHandler {
        EmptyViewErrorHandler() {
            super(getErrorHandler());
        }

        @Override
        public void handle(NetworkErrorException e) {
            view.showEmptyView(EmptyView.Type.NETWORK_ERROR);
        }

        @Override
        public void handle(ServerErrorException e) {
            view.showEmptyView(EmptyView.Type.SERVER_ERROR);
        }
    }

    /**
     * A trip batch together with whether more pages can be loaded.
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
     * A subscribe started by the user also checks the subscription status afterwards, so an e-mail
     * can be requested. Silent subscribes skip this.
     */
    private class ManualSubscribeSubscriber extends SubscribeSubscriber {
        @Override
        public void onNext(RouteOptions options) {
            super.onNext(options);
            checkSubscription();
        }
    }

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
            analytics.track(subscribeEvents.subscribeSuccess());
        }
    }

    /**
     * The view is redrawn only when the stream completes. A failure just hides progress.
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
     * Next-page errors use the default handling and only hide progress.
     */
    private class NextPageSubscriber extends LoadingSubscriber<TripsResult> {
        NextPageSubscriber() {
            super(new BasePresenter.ObservablePresenter<TripsResult>() {
                @Override
                protected void onErrorHook() {
                    view.hideProgress();
                }

                @Override
                public void onNext(TripsResult result) {
                    handleNextPageLoaded(result);
                }
            }, pager);
        }
    }

    /**
     * First-page errors replace the list with a network or server error view.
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

    private class PlatesSubscriber extends BasePresenter.ObservablePresenter<List<PlateItem>> {
        PlatesSubscriber(ExceptionHandler handler) {
            super(handler);
        }

        @Override
        public void onNext(List<PlateItem> list) {
            // No plates means falling back to driver filters.
            if (list.isEmpty()) {
                plateFilter = PlateItemListImpl.EMPTY;
                loadTripsForRequest();
            } else {
                plateFilter = new PlateItemListImpl(list);
            }
            updateItems();
        }
    }

    private class DriverFiltersSubscriber extends BasePresenter.ObservablePresenter<List<RouteItem>> {
        DriverFiltersSubscriber(ExceptionHandler handler) {
            super(handler);
        }

        @Override
        public void onNext(List<RouteItem> list) {
            // No driver filters means falling back to the banner.
            if (list.isEmpty()) {
                driverFilter = RouteList.EMPTY;
                loadBanner();
            } else {
                driverFilter = new RouteList(list);
            }
            updateItems();
        }
    }

    private class BannerSubscriber extends BasePresenter.ObservablePresenter<TripOverviewInteractor.Banner> {
        @Override
        public void onNext(TripOverviewInteractor.Banner banner) {
            // The banner appears only when there are trips and neither plates nor driver filters
            // are set.
            bannerMessage = new DialogViewModel(banner.getTitle(), banner.getMessage(), banner.getAction());
            updateItems();
        }
    }

    private class SubscriptionStatusSubscriber extends BasePresenter.ObservablePresenter<TripOverviewInteractor.SubscriptionStatus> {
        @Override
        protected void onErrorHook() {
            view.hideProgress();
        }

        @Override
        public void onNext(TripOverviewInteractor.SubscriptionStatus status) {
            // Progress is hidden before the status decides between the e-mail prompt and the
            // success message.
            view.hideProgress();
            handleSubscriptionStatus(status);
        }
    }

    private class UnsubscribeErrorAction extends BasePresenter.ErrorAction {
        @Override
        protected void onErrorHook() {
            view.hideProgress();
            analytics.track(subscribeEvents.unsubscribeFailed());
        }
    }

    private class EmailErrorAction extends BasePresenter.ErrorAction {
        EmailErrorAction(ExceptionHandler handler) {
            super(handler);
        }

        @Override
        protected void onErrorHook() {
            view.closeEmailDialog();
            view.hideProgress();
        }
    }
}
