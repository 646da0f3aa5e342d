/*
 * Runs a trip search form screen. The chosen origin, destination and date live in a TripSummary
 * that is rebuilt and reassigned on every change, and each change or finished load rebuilds the
 * whole row list and hands it to the view through refreshView. onCreate restores the form from a
 * Bundle, fetches a hint string and requests the first page of recent searches. onResume prefills
 * the origin from the current location, reloads recent searches and runs the chained contacts,
 * plates and saved rides loads. Visible-range changes pull more pages through a PagingLoader that
 * shares one LoadingState with the page subscribers, and submitting validates the form, indexes
 * the search and navigates to the results screen.
 */
package belvario.carpool.ride.share.ui.search;

import android.os.Bundle;
import android.util.Log;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.SearchRoute;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.SearchList;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.remoteflags.FlagSource;
import belvario.carpool.ride.share.interactor.rides.SearchFacade;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.appindex.AppIndexer;
import belvario.carpool.ride.share.appindex.SearchIndexItemFactory;
import belvario.carpool.ride.share.paging.LoadingState;
import belvario.carpool.ride.share.paging.LoadingSubscriber;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.paging.PagingLoader;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.SearchRequestFactory;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.ui.plate.PlateItemListImpl;
import belvario.carpool.ride.share.ui.search.model.OutboundRoute;
import belvario.carpool.ride.share.ui.search.model.ReturnRoute;
import belvario.carpool.ride.share.ui.search.model.RouteEntry;
import belvario.carpool.ride.share.ui.search.model.RouteFooter;
import belvario.carpool.ride.share.ui.search.model.RouteHeader;
import belvario.carpool.ride.share.ui.search.model.RouteId;
import belvario.carpool.ride.share.ui.search.model.RouteList;
import belvario.carpool.ride.share.ui.search.model.RouteSpacer;
import belvario.carpool.ride.share.ui.search.model.RouteStops;
import belvario.carpool.ride.share.ui.search.model.TripSummary;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.functions.Actions;
import rx.functions.Func1;

public class SearchRequestPresenter extends BasePresenter implements SearchPresenter {

    /**
     * Log tag for the Log.i lines written by RefreshObserver and LoadMoreObserver.
     */
    static final String TAG = "SearchRequestPresenter";
    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads back; both methods must use
     * the same five keys or a restored form comes back empty.
     */
    private static final String KEY_FROM = "from_name";
    private static final String KEY_TO = "to_name";
    private static final String KEY_FROM_ID = "from_id";
    private static final String KEY_TO_ID = "to_id";
    private static final String KEY_DATE = "date";

    private final SearchFacade searchInteractor;
    private final FlagSource sessionInteractor;
    private final Router navigator;

    // subscriber helpers
    private final LoadingState scheduler = new LoadingState();
    /**
     * Built on the same LoadingState instance that RefreshObserver and LoadMoreObserver receive,
     * so the loader and both subscribers share one loading state object.
     */
    private final PagingLoader paginator = new PagingLoader(scheduler);

    private final AnalyticsTracker analytics;
    private final SearchRequestFactory searchRequestFactory;
    private final AppIndexer appIndexer;
    private final SearchIndexItemFactory searchIndexItemFactory;

    /**
     * Always the first row of the list that refreshView builds.
     */
    private RouteHeader headerRow = new RouteHeader();
    /**
     * Package-private section models; refreshView shows at most one of these three. plateSection
     * and popularSection are replaced by each load, while contactsSection is replaced at the start
     * of loadContacts and then filled in place through setStops.
     */
    RouteStops contactsSection = new RouteStops();
    PlateItemListImpl plateSection = PlateItemListImpl.EMPTY;
    RouteList popularSection = RouteList.EMPTY;
    /**
     * Stays null until fetchFlag emits a value; refreshView adds it as the last row only when it
     * is not null.
     */
    private RouteId currentHint;
    /**
     * Form state with origin and destination names and ids, date and the recurring and active
     * flags; every change here goes through toBuilder().build() and reassigns this field.
     */
    private TripSummary searchState = TripSummary.createDefault();
    private RouteSpacer recentHeaderRow = new RouteSpacer();
    /**
     * Route rows loaded so far. Each row's position equals its index, because handleSearchList
     * numbers new rows from the list's current size and RefreshObserver empties both lists before
     * refilling.
     */
    private List<ReturnRoute> recentItems = new ArrayList<>();
    private List<OutboundRoute> popularItems = new ArrayList<>();
    private RouteFooter popularHeaderRow = new RouteFooter();

    private final SearchPresenter.SearchView view;
    private final PerformanceMonitor metricsTracker;

    public SearchRequestPresenter(SearchPresenter.SearchView view, SearchFacade searchInteractor, FlagSource sessionInteractor, Router navigator, ExceptionHandler errorCallback, AnalyticsTracker analytics, SearchRequestFactory searchRequestFactory, AppIndexer appIndexer, SearchIndexItemFactory searchIndexItemFactory, PerformanceMonitor metricsTracker) {
        super(errorCallback);
        this.view = view;
        this.searchInteractor = searchInteractor;
        this.sessionInteractor = sessionInteractor;
        this.navigator = navigator;
        this.analytics = analytics;
        this.searchRequestFactory = searchRequestFactory;
        this.appIndexer = appIndexer;
        this.searchIndexItemFactory = searchIndexItemFactory;
        this.metricsTracker = metricsTracker;
    }

    /**
     * Maps a recent route to a ReturnRoute row that carries both names, both ids, the combined
     * label and the position given by the caller.
     */
    private ReturnRoute createRecentItem(SearchRoute originDestinationPair, int position) {
        return new ReturnRoute(
                originDestinationPair.getOrigin().name(),
                originDestinationPair.getDestination().name(),
                originDestinationPair.getOrigin().getId(),
                originDestinationPair.getDestination().getId(),
                routeLabel(originDestinationPair),
                position
        );
    }

    /**
     * Joins the two names with a spaced em dash, e.g. origin A and destination B give "A — B".
     */
    private String routeLabel(SearchRoute originDestinationPair) {
        return originDestinationPair.getOrigin().name() + " — " + originDestinationPair.getDestination().name();
    }

    /**
     * Stores the hint without redrawing; it shows up in the list on the next refreshView call.
     */
    private void setCurrentHint(RouteId currentHint) {
        this.currentHint = currentHint;
    }

    /**
     * Waits for the paginator's first-page signal, ignores the Page it emits and always requests
     * Page.of(0) of RECENT searches. The result goes to RefreshObserver, which replaces both route
     * lists rather than appending.
     */
    private void loadRecentSearches() {
        addSubscription(paginator.firstPage().flatMap(new Func1<Page, Observable<SearchList>>() {
            @Override
            public Observable<SearchList> call(Page page) {
                return searchInteractor.search(Page.of(0),
                        SearchList.Type.RECENT);
            }
        }).subscribe(new RefreshObserver()));
    }

    /**
     * First step of a fallback chain. Contacts are fetched; only an empty contact list leads to
     * loadPlates, and only an empty plate list leads on to loadPopularPlaces. Contacts and plates
     * are reset first, so the redraw that follows the new result shows neither from a previous
     * run.
     */
    private void loadContacts() {
        contactsSection = new RouteStops();
        plateSection = PlateItemListImpl.EMPTY;
        addSubscription(searchInteractor.getVehicleTypes().subscribe(new ObservablePresenter<List<ProfileInfo>>() {
            @Override
            public void onNext(List<ProfileInfo> items) {
                contactsSection.setStops(items);
                refreshView();
                if (items.isEmpty()) {
                    loadPlates();
                }
            }
        }));
    }

    final void loadPlates() {
        // Errors from the plates request are handled by a NoOpErrorHandler. Since only onNext
        // continues the chain, a failed request leaves plateSection as it was and does not go on
        // to loadPopularPlaces.
        addSubscription(searchInteractor.getPlates(PlateContext.SEARCH_REQUEST).subscribe(new ObservablePresenter<List<ServiceDescriptor>>(new NoOpErrorHandler()) {
            @Override
            public void onNext(List<ServiceDescriptor> results) {
                plateSection = new PlateItemListImpl(results);
                refreshView();
                if (results.isEmpty()) {
                    loadPopularPlaces();
                }
            }
        }));
    }

    /**
     * Last step of the fallback chain; the saved rides replace popularSection, which refreshView
     * shows only while plates and contacts are both empty.
     */
    final void loadPopularPlaces() {
        addSubscription(searchInteractor.getSavedRides().subscribe(new ObservablePresenter<List<ServiceItem>>() {
            @Override
            public void onNext(List<ServiceItem> popular) {
                popularSection = new RouteList(popular);
                refreshView();
            }
        }));
    }

    /**
     * Wraps the fetched string as the hint row; errors go to a NoOpErrorHandler, which leaves the
     * hint null so refreshView omits it.
     */
    private void loadInitialHint() {
        addSubscription(sessionInteractor.fetchFlag().subscribe(new ObservablePresenter<String>(new NoOpErrorHandler()) {
            @Override
            public void onNext(String name) {
                setCurrentHint(new RouteId(name));
            }
        }));
    }

    /**
     * Submits the current origin and destination ids and names to the app indexer. The success
     * action is empty and errors go to a NoOpErrorHandler, so the outcome does not affect
     * submitSearch, which navigates right after this call.
     */
    private void searchTrips() {
        addSubscription(appIndexer.indexAsync(searchIndexItemFactory.create(
                searchState.getFromId(),
                searchState.getFromName(),
                searchState.getToId(),
                searchState.getToName()
        )).subscribe(Actions.empty(), new ErrorAction(new NoOpErrorHandler())));
    }

    private RouteId getCurrentHint() {
        return currentHint;
    }

    /**
     * Same mapping as createRecentItem, but producing an OutboundRoute row for the popular list.
     */
    private OutboundRoute createPopularItem(SearchRoute locationPair, int position) {
        return new OutboundRoute(
                locationPair.getOrigin().name(),
                locationPair.getDestination().name(),
                locationPair.getOrigin().getId(),
                locationPair.getDestination().getId(),
                routeLabel(locationPair),
                position
        );
    }

    /**
     * Appends a page to the list that matches its type and redraws; an empty page does nothing
     * here. Positions continue from the current size: with 3 recent rows and a 2-item RECENT page,
     * the new rows get positions 3 and 4, and historyEvent is tracked with the new total of 5.
     * POPULAR pages are appended without analytics.
     */
    private void handleSearchList(SearchList page) {
        if (!page.items.isEmpty() && page.type == SearchList.Type.RECENT) {
            for (SearchRoute value : page.items) {
                recentItems.add(createRecentItem(value, recentItems.size()));
            }
            if (recentItems.size() > 0) {
                analytics.track(searchRequestFactory.historyEvent(recentItems.size()));
            }
            refreshView();
        }

        if (!page.items.isEmpty() && page.type == SearchList.Type.POPULAR) {
            for (SearchRoute value : page.items) {
                popularItems.add(createPopularItem(value, popularItems.size()));
            }
            refreshView();
        }
    }

    /**
     * Copies a picked row into both ends of the form, then submits. Each setter redraws, and
     * submitSearch can still stop on missing names or equal ids.
     */
    private void applySelection(RouteEntry value) {
        setFromLocation(value.getFromId(), value.getFrom());
        setToLocation(value.getToId(), value.getTo());
        submitSearch();
    }

    /**
     * Rebuilds the full row list from scratch on every call, so a state change only needs one call
     * afterwards. Order: header, one optional section, the form row, recent header and rows,
     * popular header and rows, then the hint.
     */
    final void refreshView() {
        List<ListItem> items = new ArrayList<>();
        items.add(headerRow);
        // Only the first non-empty section of plates, contacts or popular places is shown
        if (!plateSection.getItems().isEmpty()) {
            items.add(plateSection);
        } else if (!contactsSection.getStops().isEmpty()) {
            items.add(contactsSection);
        } else if (!popularSection.getItems().isEmpty()) {
            items.add(popularSection);
        }
        items.add(searchState);
        if (!recentItems.isEmpty()) {
            items.add(recentHeaderRow);
            items.addAll(recentItems);
        }
        if (!popularItems.isEmpty()) {
            items.add(popularHeaderRow);
            items.addAll(popularItems);
        }
        RouteId hint = getCurrentHint();
        if (hint != null) {
            items.add(hint);
        }
        view.showTrips(items);
    }

    /**
     * Sets the origin of the search and refreshes the list.
     *
     * @param fromId the origin location id
     */
    final void setFromLocation(long fromId, String fromName) {
        // Also clears the recurring flag that submitSearch sets when the origin name is missing.
        searchState = searchState.toBuilder()
                .setFromName(fromName)
                .setFromId(fromId)
                .setRecurring(false)
                .build();
        refreshView();
    }

    /**
     * Sets the destination of the search and refreshes the list.
     *
     * @param toId the destination location id
     */
    final void setToLocation(long toId, String toName) {
        // Also clears the active flag that submitSearch sets when the destination name is missing.
        searchState = searchState.toBuilder()
                .setToName(toName)
                .setToId(toId)
                .setActive(false)
                .build();
        refreshView();
    }

    /**
     * Tracks a destination address event, starts the LOCATION_SUGGEST metric and opens the
     * destination picker, passing the current origin id.
     */
    @Override
    public void openDatePicker() {
        analytics.track(searchRequestFactory.addressEvent(SearchRequestFactory.Destination.TO));
        metricsTracker.startMetric(Metric.LOCATION_SUGGEST);
        view.openToPicker(searchState.getFromId());
    }

    /**
     * Validates the form before leaving the screen. When either name is null, both flags are
     * recomputed instead of navigating: recurring becomes true only if the origin name is null,
     * active only if the destination name is null, so a name that is now set clears its flag.
     */
    public void submitSearch() {
        if (searchState.getFromName() == null || searchState.getToName() == null) {
            searchState = searchState.toBuilder()
                    .setRecurring(searchState.getFromName() == null)
                    .setActive(searchState.getToName() == null)
                    .build();
            refreshView();
            return;
        }
        // The long ids are boxed and compared by value; equal origin and destination ids show an
        // alert and stop before indexing or navigation.
        if (Objects.equals(searchState.getFromId(), searchState.getToId())) {
            view.showSameLocationsAlert();
            return;
        }
        // Indexing starts before navigation, and both read the same current searchState.
        searchTrips();
        navigator.navigateTo(Screens.searchResultScreen(searchState.getFromId(), searchState.getToId(), searchState.getDate()));
    }

    /**
     * Resets the date to Long.MIN_VALUE, the value onCreate uses when no date was saved, and one
     * that restoreSearch skips because it applies only positive dates.
     */
    @Override
    public void onSearchCleared() {
        setDialogChoice(Long.MIN_VALUE);
    }

    /**
     * Tracks a date action and shows the dialog seeded with the current date.
     */
    @Override
    public void onPassengersChanged() {
        analytics.track(searchRequestFactory.dateAction());
        view.showDialog(searchState.getDate());
    }

    /**
     * Tracks an origin address event, starts LOCATION_SUGGEST and opens the origin picker, passing
     * the current destination id.
     */
    @Override
    public void onFromChanged() {
        analytics.track(searchRequestFactory.addressEvent(SearchRequestFactory.Destination.FROM));
        metricsTracker.startMetric(Metric.LOCATION_SUGGEST);
        view.openFromPicker(searchState.getToId());
    }

    /**
     * Tracks historySelectEvent with the row's position, then fills and submits the form.
     */
    @Override
    public void onFromSelected(RouteEntry value) {
        analytics.track(searchRequestFactory.historySelectEvent(value.getPosition()));
        applySelection(value);
    }

    /**
     * The paginator decides from the visible range whether another page is needed; the Page it
     * emits is then replaced by one computed from loaded rows. Recent searches are paged while the
     * popular list is empty, popular routes after that: with 20 recent and 0 popular rows the
     * request is Page.of(20) of RECENT, while with 5 popular rows it is Page.of(5) of POPULAR.
     * LoadMoreObserver appends the results.
     */
    @Override
    public void onVisibleRangeChanged(int firstVisibleItem, int visibleItemCount) {
        addSubscription(paginator.loadPage(firstVisibleItem, visibleItemCount).flatMap(new Func1<Page, Observable<SearchList>>() {
            @Override
            public Observable<SearchList> call(Page nextPage) {
                final SearchList.Type type;
                if (popularItems.isEmpty()) {
                    nextPage = Page.of(recentItems.size());
                    type = SearchList.Type.RECENT;
                } else {
                    nextPage = Page.of(popularItems.size());
                    type = SearchList.Type.POPULAR;
                }
                return searchInteractor.search(nextPage, type);
            }
        }).subscribe(new LoadMoreObserver()));
    }

    /**
     * Same flow as onFromSelected, but tracked as popularSelectEvent.
     */
    @Override
    public void onToSelected(RouteEntry to) {
        analytics.track(searchRequestFactory.popularSelectEvent(to.getPosition()));
        applySelection(to);
    }

    /**
     * Loads the location with the given id and sets it as the origin.
     *
     * @param initialFromId the origin location id
     */
    @Override
    public void setFromLocation(long initialFromId) {
        // Resolves the id to a Location and passes its id and name to the two-argument overload,
        // which updates the form and redraws.
        addSubscription(searchInteractor.getLocation(initialFromId).subscribe(new ObservablePresenter<Location>() {
            @Override
            public void onNext(Location response) {
                setFromLocation(response.getId(), response.name());
            }
        }));
    }

    /**
     * Loads the location with the given id and sets it as the destination.
     *
     * @param initialToId the destination location id
     */
    @Override
    public void setToLocation(long initialToId) {
        // Resolves the id to a Location and passes its id and name to the two-argument overload
        // for the destination.
        addSubscription(searchInteractor.getLocation(initialToId).subscribe(new ObservablePresenter<Location>() {
            @Override
            public void onNext(Location response) {
                setToLocation(response.getId(), response.name());
            }
        }));
    }

    @Override
    public void setDialogChoice(long choice) {
        // Only the date changes; names, ids and flags are carried over by toBuilder.
        TripSummary searchState = this.searchState;
        this.searchState = searchState.toBuilder()
                .setDate(choice)
                .build();
        refreshView();
    }

    /**
     * Opens the given resource id in the custom tabs screen.
     */
    @Override
    public void openLink(String resourceId) {
        navigator.navigateTo(Screens.chromeCustomTabsScreen(resourceId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilds the form from the values onSaveInstanceState wrote. A missing id key reads as
        // 0, because Bundle.getLong without a default returns 0, while a missing date reads as
        // Long.MIN_VALUE; both flags start cleared.
        if (savedInstanceState != null) {
            String fromName = savedInstanceState.getString(KEY_FROM, null);
            String toName = savedInstanceState.getString(KEY_TO, null);
            Long fromId = savedInstanceState.getLong(KEY_FROM_ID);
            Long toId = savedInstanceState.getLong(KEY_TO_ID);
            long date = savedInstanceState.getLong(KEY_DATE, Long.MIN_VALUE);
            searchState = new TripSummary.TripSummaryBuilder()
                    .setFromName(fromName)
                    .setToName(toName)
                    .setFromId(fromId)
                    .setToId(toId)
                    .setDate(date)
                    .setRecurring(false)
                    .setActive(false)
                    .build();
        }
        // The refreshView here draws the restored form without waiting for the hint or the recent
        // searches that are requested around it.
        loadInitialHint();
        refreshView();
        loadRecentSearches();
    }

    @Override
    public void onResume() {
        // The current location goes to InitialFromObserver, which fills the origin only when none
        // is set yet.
        addSubscription(searchInteractor.getCurrentLocation().subscribe(new InitialFromObserver()));
        loadRecentSearches();
        // Clears contacts before the immediate redraw so contacts from a previous resume are not
        // shown while loadContacts runs.
        contactsSection = new RouteStops();
        refreshView();
        loadContacts();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        // Writes the five form values under the keys onCreate reads; the flags, sections and route
        // lists are not saved.
        out.putString(KEY_FROM, this.searchState.getFromName());
        out.putLong(KEY_FROM_ID, this.searchState.getFromId());
        out.putString(KEY_TO, this.searchState.getToName());
        out.putLong(KEY_TO_ID, this.searchState.getToId());
        out.putLong(KEY_DATE, this.searchState.getDate());
        super.onSaveInstanceState(out);
    }

    /**
     * Tracks the search action and starts the TRIP_SEARCH metric before validation, so both are
     * recorded even when submitSearch stops on missing names or equal ids.
     */
    @Override
    public void onSearchClicked() {
        analytics.track(searchRequestFactory.searchAction());
        metricsTracker.startMetric(Metric.TRIP_SEARCH);
        submitSearch();
    }

    /**
     * Scrolls the list back to its top each time the screen starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        view.scrollToTop();
    }

    @Override
    public void onSwap() {
        analytics.track(searchRequestFactory.swapAction());
        // Swaps names and ids together so each name stays paired with its own id, and clears both
        // flags.
        searchState = searchState.toBuilder()
                .setFromName(this.searchState.getToName())
                .setToName(this.searchState.getFromName())
                .setFromId(this.searchState.getToId())
                .setToId(this.searchState.getFromId())
                .setRecurring(false)
                .setActive(false)
                .build();
        refreshView();
    }

    /**
     * Applies only positive values: ids start asynchronous lookups, while the date is set at once.
     * E.g. restoreSearch(12, 0, 0) loads only the origin, and a date of 0 or Long.MIN_VALUE leaves
     * the current date.
     */
    @Override
    public void restoreSearch(long fromId, long toId, long date) {
        if (fromId > 0) {
            setFromLocation(fromId);
        }
        if (toId > 0) {
            setToLocation(toId);
        }
        if (date > 0) {
            setDialogChoice(date);
        }
    }

    /**
     * Prefills the origin with the current location when no origin is set yet and the
     * location differs from the destination.
     */
    private class InitialFromObserver extends ObservablePresenter<Location> {
        /**
         * Errors from the location request go to a NoOpErrorHandler.
         */
        InitialFromObserver() {
            super(new NoOpErrorHandler());
        }

        @Override
        public void onNext(Location location) {
            super.onNext(location);
            // A negative origin id counts as unset. E.g. with fromId -1 and toId 7, a location
            // with id 7 leaves the form unchanged, while id 9 becomes the origin and tracks
            // prefillEvent.
            if (searchState.getFromId() < 0 && searchState.getToId() != location.getId()) {
                setFromLocation(location.getId(), location.name());
                analytics.track(searchRequestFactory.prefillEvent());
            }
        }
    }

    /**
     * Handles the first-page load: both route lists are cleared before the page is applied, and it
     * is wrapped in a LoadingSubscriber that shares the paginator's LoadingState.
     */
    private class RefreshObserver extends LoadingSubscriber<SearchList> {

        RefreshObserver() {
            super(new ObservablePresenter<SearchList>(new NoOpErrorHandler()) {
                @Override
                public void onNext(SearchList page) {
                    Log.i(TAG, "RefreshObserver onNext " + page.type + " " + page.items.size());
                    recentItems.clear();
                    popularItems.clear();
                    handleSearchList(page);
                    // handleSearchList redraws only for a page with items; an empty one still
                    // has to show the cleared rows.
                    if (page.items.isEmpty()) {
                        refreshView();
                    }
                }
            }, scheduler);
        }
    }

    /**
     * Handles later pages by appending through handleSearchList without clearing, so an empty page
     * neither changes the lists nor redraws.
     */
    private class LoadMoreObserver extends LoadingSubscriber<SearchList> {

        LoadMoreObserver() {
            super(new ObservablePresenter<SearchList>(new NoOpErrorHandler()) {
                @Override
                public void onNext(SearchList page) {
                    Log.i(TAG, "LoadMoreObserver onNext " + page.type + " " + page.items.size());
                    handleSearchList(page);
                }
            }, scheduler);
        }
    }
}
