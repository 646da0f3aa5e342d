/*
 * Drives a meet-point picker on a map. It reacts to view callbacks (map moves, marker and POI
 * taps, long taps, typed searches, suggestion clicks), requests data from RideInteractor as Rx
 * streams, and pushes results back into MeetPointView. Shared state ties the calls together:
 * meetPoints is the suggestion list, itemsByKey holds the view models behind markers, and
 * selectedItem is the chosen point that confirmSelection resolves and returns. Typed queries go
 * into searchSubject and reach loadLocation only through the debounced subscription made in
 * onStart, so queries sent before onStart are dropped by the PublishSubject. poiTracker gathers
 * counters and the selection source for analytics.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.MeetPointsDisplayMode;
import belvario.carpool.ride.share.domain.SearchQuery;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.meetpoint.LatLonZoom;
import belvario.carpool.ride.share.interactor.meetpoint.RideInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import belvario.carpool.ride.share.services.analytics.factories.SelectMeetPointEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.remoteconfig.SuggestionDelayConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.meetpoint.mapper.MeetPointViewModelMapper;
import belvario.carpool.ride.share.ui.meetpoint.model.MeetPointViewModel;
import belvario.carpool.ride.share.util.StringUtils;

import com.google.android.gms.maps.model.PointOfInterest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.Observer;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class MeetPointPresenterImpl extends BasePresenter implements MeetPointPresenter {

    private final MeetPointViewModelMapper itemMapper;

    private final MeetPointsDisplayMode displayMode;

    private final SuggestionDelayConfig searchConfig;

    final AnalyticsTracker analytics;

    final SelectMeetPointEventFactory analyticsFactory;

    private final JsFailFactory mapAnalyticsFactory;

    private final RideInteractor interactor;

    final MeetPointView view;

    private final Router navigator;

    /**
     * Read from getMeetingMapZoom and passed as the zoom argument to view.removeMarker in
     * addAndSelect.
     */
    private final long maxDistance;

    /**
     * Kept apart from the other subscriptions so cancelLoad can stop a pending current-location
     * load when the user searches, taps or moves the map.
     */
    private Subscription locationSubscription;

    /**
     * Maps ids to the view models behind the markers on the map. It grows on selection and is
     * replaced wholesale by mergeResults.
     */
    private Map<String, MeetPointViewModel> itemsByKey;

    List<MeetPoint> meetPoints;

    private MeetPointViewModel selectedItem;

    private Subject<SearchQuery, SearchQuery> searchSubject;

    /**
     * Set by a failed marker search, or by a camera idle after the initial one. Together with map
     * pins mode and an empty list, it makes the refresh control visible.
     */
    boolean loadFailed;

    /**
     * Lets onCameraIdle skip its first call. It starts false only in MAP_PINS_AFTER_SEARCH, where
     * even the first idle counts.
     */
    private boolean initialLoad;

    SelectMeetPointEventFactory.MeetPointStats poiTracker;

    public MeetPointPresenterImpl(
            MeetPointView view,
            ExceptionHandler exceptionHandler,
            RideInteractor interactor,
            MeetPointsConfig config,
            ResourceProvider resourceProvider,
            Router navigator,
            SuggestionDelayConfig searchConfig,
            AnalyticsTracker analytics,
            SelectMeetPointEventFactory analyticsFactory,
            JsFailFactory mapAnalyticsFactory
    ) {
        super(exceptionHandler);

        this.meetPoints = Collections.emptyList();
        this.itemsByKey = new HashMap<>();
        this.searchSubject = PublishSubject.create();

        this.view = view;
        this.searchConfig = searchConfig;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.mapAnalyticsFactory = mapAnalyticsFactory;
        this.itemMapper = new MeetPointViewModelMapper(resourceProvider, config.getMeetingPoiAddrExcl());
        this.interactor = interactor;
        this.maxDistance = config.getMeetingMapZoom();
        this.displayMode = config.getMeetPointsDisplayMode();
        this.navigator = navigator;
        // For example, MAP_PINS_FROM_START gives true, while MAP_PINS_AFTER_SEARCH gives false.
        this.initialLoad = displayMode != MeetPointsDisplayMode.MAP_PINS_AFTER_SEARCH;

        poiTracker = new SelectMeetPointEventFactory.MeetPointStats();
    }

    private void selectMeetPoint(MeetPoint meetPoint, SelectMeetPointEventFactory.PoiSource poiSource) {
        // A point without coordinates is first fetched by its title, and the full point is what
        // gets added and selected.
        if (meetPoint.getGeoSource().equals(GeoPoint.UNKNOWN_POINT)) {
            // The point has no coordinates yet, so load the full point first
            addSubscription(interactor.getMeetPointById(meetPoint.getTitle()).subscribe(new ObservablePresenter<Object>() {
                @Override
                public void onNext(Object o) {
                    onMeetPoint((MeetPoint) o);
                }

                public void onMeetPoint(MeetPoint meetPoint) {
                    addAndSelect(meetPoint, poiSource);
                }
            }));
        } else {
            addAndSelect(meetPoint, poiSource);
        }
    }

    /**
     * The old selection is rebuilt as unselected and redrawn before the new one is shown, so at
     * most one point appears selected. View models are rebuilt through toBuilder rather than
     * changed in place.
     */
    private void selectItem(MeetPointViewModel item, SelectMeetPointEventFactory.PoiSource poiSource) {
        if (selectedItem != null) {
            selectedItem = selectedItem.toBuilder().setSelected(false).build();

            view.showSelectedPoint(selectedItem);
        }

        selectedItem = item.toBuilder().setSelected(true).build();

        view.showSelectedPoint(selectedItem);

        poiTracker.setPoiSource(poiSource);
    }

    final void updateView() {
        view.showSuggestions(meetPoints);
        // The refresh control follows shouldShowEmptyMessage each time the list is redrawn.
        view.setRefreshVisible(shouldShowEmptyMessage());
    }

    private boolean isMapPinsMode() {
        return displayMode == MeetPointsDisplayMode.MAP_PINS_FROM_START ||
                displayMode == MeetPointsDisplayMode.MAP_PINS_AFTER_SEARCH;
    }

    private boolean shouldShowEmptyMessage() {
        // For example, MAP_PINS_FROM_START with a failed findMeetPoints and no suggestions gives
        // true. In any mode other than the two map pin modes, this is always false.
        return isMapPinsMode() && loadFailed && meetPoints.isEmpty();
    }

    /**
     * Does nothing when no point is selected, so the tracked source is reset only when a selection
     * is actually dropped.
     */
    private void clearSelection() {
        if (selectedItem != null) {
            view.showSelectedPoint(selectedItem.toBuilder().setSelected(false).build());

            selectedItem = null;

            poiTracker.setPoiSource(SelectMeetPointEventFactory.PoiSource.NONE);
        }
    }

    private void clearResults() {
        view.clearLocation();

        meetPoints.clear();

        updateView();
    }

    /**
     * Restores the search field to the selected point's name, or to an empty string when nothing
     * is selected.
     */
    private void resetSearch() {
        clearResults();

        view.setLocationText(selectedItem != null ? selectedItem.name() : "");
    }

    /**
     * The earlier load is cancelled first so that two location results cannot both add markers.
     * Map selection is rebound only in the map pins modes.
     */
    final void loadMeetPoints() {
        cancelLoad();

        locationSubscription = interactor.getCurrentLatLonZoom().subscribe(new CurrentLocationLoader(isMapPinsMode()));

        addSubscription(locationSubscription);
    }

    private void cancelLoad() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

    /**
     * Registers the view model, selects it, then calls view.removeMarker at the point's
     * coordinates with maxDistance as the zoom.
     */
    private void addAndSelect(MeetPoint meetPoint, SelectMeetPointEventFactory.PoiSource poiSource) {
        MeetPointViewModel item = itemMapper.toViewModel(meetPoint);

        itemsByKey.put(meetPoint.getTitle(), item);

        selectItem(item, poiSource);

        GeoPoint point = meetPoint.getGeoSource();

        view.removeMarker(point, maxDistance);
    }

    private void loadLocation(SearchQuery searchQuery) {
        // Built with a NoOpErrorHandler instead of the no-argument form used by the other
        // requests. A result replaces meetPoints and redraws the list.
        addSubscription(interactor.searchMeetPoints(searchQuery).subscribe(new ObservablePresenter<Object>(new NoOpErrorHandler()) {
            @Override
            public void onNext(Object o) {
                onMeetPoints((List) o);
            }

            public void onMeetPoints(List<MeetPoint> meetPoints) {
                MeetPointPresenterImpl.this.meetPoints = meetPoints;

                updateView();
            }
        }));
    }

    /**
     * Compares new results with itemsByKey and sends the view only the difference. Example: with
     * itemsByKey {A, B, S}, S selected and results {B, C}, C is added, A is removed, S is kept,
     * and itemsByKey becomes {B, C, S}.
     */
    final void mergeResults(List<MeetPoint> meetPoints) {
        List<MeetPointViewModel> addedMarkers = new ArrayList<>();
        List<MeetPointViewModel> removedMarkers = new ArrayList<>();

        Map<String, MeetPointViewModel> currentMap = new HashMap<>();

        String selectedId = selectedItem != null ? selectedItem.placeId() : "";

        for (MeetPoint meetPoint : meetPoints) {
            MeetPointViewModel item = itemMapper.toViewModel(meetPoint);

            // Ids already on the map are not added again, but their fresh view model still
            // replaces the old one in the new map.
            if (!itemsByKey.containsKey(item.placeId())) {
                addedMarkers.add(item);
            }

            currentMap.put(item.placeId(), item);
        }

        // Markers that are gone from the new results are removed, except the selected one
        for (Map.Entry<String, MeetPointViewModel> entry : itemsByKey.entrySet()) {
            if (!currentMap.containsKey(entry.getKey()) && !selectedId.equals(entry.getKey())) {
                removedMarkers.add(entry.getValue());
            }
        }

        // The selected model is put in last, so it overrides a fresh model with the same id and
        // keeps its selected flag.
        if (selectedItem != null) {
            currentMap.put(selectedItem.placeId(), selectedItem);
        }

        itemsByKey = currentMap;

        view.addMarkers(addedMarkers);
        view.removeMarkers(removedMarkers);
    }

    private void zoomToMeetPoint(MeetPoint meetPoint) {
        view.reselectMarker(meetPoint.getGeoSource(), 16.0f);
    }

    @Override
    public void onPoiSelected(PointOfInterest poi) {
        // "google" labels the map's own POIs; onMarkerIdClicked tracks "our" for the app's
        // markers.
        analytics.track(analyticsFactory.poiClickEvent("google"));

        cancelLoad();

        clearResults();

        // The POI is registered in itemsByKey so that a later marker-id click can find it.
        MeetPointViewModel meetPoint = itemMapper.fromPlace(poi);

        itemsByKey.put(meetPoint.placeId(), meetPoint);

        selectItem(meetPoint, SelectMeetPointEventFactory.PoiSource.NATIVE_MARKER);

        poiTracker.incPinClicks();
    }

    /**
     * A selection is required. The full point is fetched by id before it is returned: nextEvent is
     * tracked when the request is made, and saveEvent only once the point arrives.
     */
    @Override
    public void confirmSelection() {
        if (selectedItem == null) {
            view.showNotSelectedError();

            return;
        }

        addSubscription(interactor.getMeetPointById(selectedItem.placeId()).subscribe(new ObservablePresenter<Object>() {
            @Override
            public void onNext(Object o) {
                onMeetPoint((MeetPoint) o);
            }

            public void onMeetPoint(MeetPoint meetPoint) {
                analytics.track(analyticsFactory.saveEvent(poiTracker.getPoiSource()));

                view.returnResult(meetPoint);
            }
        }));

        analytics.track(analyticsFactory.nextEvent(poiTracker));
    }

    @Override
    public void reloadPoints() {
        view.setRequestPermissionVisible(false);

        loadMeetPoints();
    }

    @Override
    public void onMapMoveStarted() {
        resetSearch();
    }

    @Override
    public void onRefreshClicked() {
        analytics.track(analyticsFactory.searchNearAction());

        view.bindMapSelection();
    }

    @Override
    public void onNavigateUp() {
        navigator.exit();
    }

    /**
     * When signed in, the permission prompt is hidden and points load; otherwise only the prompt
     * is shown.
     */
    @Override
    public void onCurrentLocationClicked() {
        addSubscription(interactor.observeSignedIn().subscribe(new ObservablePresenter<Object>() {
            @Override
            public void onNext(Object o) {
                onResult((Boolean) o);
            }

            public void onResult(Boolean signedIn) {
                if (signedIn) {
                    view.setRequestPermissionVisible(false);

                    loadMeetPoints();
                } else {
                    view.setRequestPermissionVisible(true);
                }
            }
        }));
    }

    @Override
    public void onCancelRequestClicked() {
        view.setRequestPermissionVisible(false);
    }

    @Override
    public void onMapPositionChanged() {
        cancelLoad();

        resetSearch();
    }

    @Override
    public void onClearLocationClicked() {
        clearSelection();

        clearResults();
    }

    /**
     * Example: in MAP_PINS_FROM_START the first idle only clears initialLoad, and the second sets
     * loadFailed and redraws. In MAP_PINS_AFTER_SEARCH the first idle already does this. Every
     * idle counts as a map move.
     */
    @Override
    public void onCameraIdle() {
        if (!initialLoad) {
            loadFailed = true;

            updateView();
        }

        initialLoad = false;

        poiTracker.incMoveMapCount();
    }

    /**
     * A known point shows the map at zoom 13 and returns without subscribing. A point without
     * coordinates is fetched by title and shown at zoom 16. With no point, the position stored
     * under id is loaded instead.
     */
    @Override
    public void initialize(long id, MeetPoint meetPoint) {
        rx.Single source;
        ObservablePresenter<Object> subscriber;

        if (meetPoint != null) {
            if (!meetPoint.getGeoSource().equals(GeoPoint.UNKNOWN_POINT)) {
                view.showMap(meetPoint.getGeoSource(), 13.0f);

                return;
            }

            source = interactor.getMeetPointById(meetPoint.getTitle());

            subscriber = new ObservablePresenter<Object>() {
                @Override
                public void onNext(Object o) {
                    onMeetPoint((MeetPoint) o);
                }

                public void onMeetPoint(MeetPoint meetPoint) {
                    view.showMap(meetPoint.getGeoSource(), 16.0f);
                }
            };
        } else {
            source = interactor.getLatLonZoom(id);

            subscriber = new ObservablePresenter<Object>() {
                @Override
                public void onNext(Object o) {
                    onLatLonZoom((LatLonZoom) o);
                }

                public void onLatLonZoom(LatLonZoom latLonZoom) {
                    super.onNext(latLonZoom);

                    view.showMap(GeoPoint.of(latLonZoom.getLatitude(), latLonZoom.getLongitude()), latLonZoom.getZoom());
                }
            };
        }

        addSubscription(source.subscribe((rx.Observer) subscriber));
    }

    /**
     * The location-point flag stays on while the request runs and is turned off on both success
     * and error.
     */
    @Override
    public void onMarkerSelected(GeoPoint location, BoundingBox bounds, float zoom) {
        view.setLocationPointEnabled(true);

        addSubscription(interactor.findMeetPoints(location, bounds, zoom).subscribe(new ObservablePresenter<Object>() {
            @Override
            protected void onErrorHook() {
                view.setLocationPointEnabled(false);

                MeetPointPresenterImpl.this.loadFailed = true;

                updateView();
            }

            // The returned list goes only to mergeResults for markers; the meetPoints field is not
            // changed here, so updateView redraws the existing suggestions.
            public void onMeetPoints(List<MeetPoint> meetPoints) {
                view.setLocationPointEnabled(false);

                MeetPointPresenterImpl.this.loadFailed = false;

                updateView();

                mergeResults(meetPoints);
            }

            @Override
            public void onNext(Object o) {
                onMeetPoints((List) o);
            }
        }));

        // Counted when the search is requested, whatever its outcome.
        poiTracker.incSearchClicks();
    }

    @Override
    public void onSearchText(String query, GeoPoint location, BoundingBox bounds) {
        // Stops a pending location load so it cannot arrive after the typed query.
        cancelLoad();

        searchSubject.onNext(SearchQuery.of(query, location, bounds));
    }

    @Override
    public void attachMap(long id, MeetPoint meetPoint) {
        // A given point is selected with source NONE. Otherwise the camera is restored from the
        // stored position, and selection is bound only in MAP_PINS_FROM_START. Progress is hidden
        // at once, without waiting for either request.
        if (meetPoint != null) {
            selectMeetPoint(meetPoint, SelectMeetPointEventFactory.PoiSource.NONE);
        } else {
            addSubscription(interactor.getLatLonZoom(id).subscribe(new ViewCacheLoader(displayMode == MeetPointsDisplayMode.MAP_PINS_FROM_START)));
        }

        view.setProgressVisible(false);
    }

    @Override
    public void onMarkerChecked(GeoPoint location, BoundingBox bounds) {
        cancelLoad();

        view.setLocationPointEnabled(true);

        // A plain Observer, so a failure is handled here rather than by the presenter's default
        // error path.
        Observer observer = new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object o) {
                onMeetPoint((MeetPoint) o);
            }

            @Override
            public void onError(Throwable throwable) {
                view.setLocationPointEnabled(false);

                view.showPlaceNotFoundError();

                // This clears the selection and results, and resetSearch then sets the field to an
                // empty string because selectedItem is now null.
                onClearLocationClicked();

                resetSearch();
            }

            public void onMeetPoint(MeetPoint meetPoint) {
                view.setLocationPointEnabled(false);

                MeetPointViewModel item = itemMapper.toViewModel(meetPoint);

                itemsByKey.put(item.placeId(), item);

                selectItem(item, SelectMeetPointEventFactory.PoiSource.LONG_TAP);

                // Moves the camera to the found point at zoom 16.
                zoomToMeetPoint(meetPoint);
            }
        };

        addSubscription(interactor.findMeetPoint(location, bounds).subscribe(observer));
    }

    @Override
    public void onLocationClicked(String name) {
        analytics.track(analyticsFactory.addressClickAction());

        // An empty or null name is still tracked as a click but starts no search.
        if (!StringUtils.isNullOrEmpty(name)) {
            view.searchPoints(name);
        }
    }

    @Override
    public void onMarkerIdClicked(String placeId) {
        analytics.track(analyticsFactory.poiClickEvent("our"));

        cancelLoad();

        clearResults();

        // An unknown id has still cleared the results and cancelled loading, but it selects
        // nothing and adds no pin click.
        MeetPointViewModel meetPoint = itemsByKey.get(placeId);

        if (meetPoint != null) {
            selectItem(itemsByKey.get(placeId), SelectMeetPointEventFactory.PoiSource.MARKER);

            poiTracker.incPinClicks();
        }
    }

    @Override
    public void onSuggestionClicked(int position) {
        // Positions outside the current list, for example from a list replaced after the tap, are
        // ignored.
        if (position < 0 || position >= meetPoints.size()) {
            return;
        }

        MeetPoint meetPoint = meetPoints.get(position);

        // The point was read before this call because clearResults empties meetPoints.
        clearResults();

        selectMeetPoint(meetPoint, SelectMeetPointEventFactory.PoiSource.SEARCH_FIELD);
    }

    @Override
    public void onBackPressed() {
        // Back exits when no suggestions are showing; otherwise it only closes the search.
        if (meetPoints.isEmpty()) {
            navigator.exit();
        } else {
            resetSearch();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The progress indicator stays visible until attachMap hides it.
        view.setProgressVisible(true);
    }

    @Override
    public void onMapInitializationFailed() {
        analytics.track(mapAnalyticsFactory.jsFailed());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only the last query in a burst is searched. For example, with a 300 ms delay, three
        // keystrokes 100 ms apart cause one loadLocation call 300 ms after the last, run on the
        // main thread.
        addSubscription(searchSubject.debounce(searchConfig.getSuggestionDelay(), TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ObservablePresenter<Object>(new NoOpErrorHandler()) {
            @Override
            public void onNext(Object o) {
                loadLocation((SearchQuery) o);
            }
        }));
    }

    /**
     * Places the current-location marker using the coordinates, zoom and accuracy that were
     * received, and then optionally binds map selection.
     */
    private class CurrentLocationLoader extends ObservablePresenter<Object> {

        private final boolean bindSelection;

        CurrentLocationLoader(boolean bindSelection) {
            this.bindSelection = bindSelection;
        }

        @Override
        public void onNext(Object o) {
            showLocation((LatLonZoom) o);
        }

        public void showLocation(LatLonZoom latLonZoom) {
            view.addMarker(
                    GeoPoint.of(latLonZoom.getLatitude(), latLonZoom.getLongitude()),
                    latLonZoom.getZoom(),
                    latLonZoom.getAccuracy()
            );

            if (bindSelection) {
                view.bindMapSelection();
            }
        }
    }

    /**
     * Moves the view to the stored position through view.removeMarker with that position's zoom,
     * and then optionally binds map selection.
     */
    private class ViewCacheLoader extends ObservablePresenter<Object> {

        private final boolean bindSelection;

        ViewCacheLoader(boolean bindSelection) {
            this.bindSelection = bindSelection;
        }

        @Override
        public void onNext(Object o) {
            showCenter((LatLonZoom) o);
        }

        public void showCenter(LatLonZoom latLonZoom) {
            view.removeMarker(
                    GeoPoint.of(latLonZoom.getLatitude(), latLonZoom.getLongitude()),
                    latLonZoom.getZoom()
            );

            if (bindSelection) {
                view.bindMapSelection();
            }
        }
    }
}
