/*
 * Runs the map screen where a user picks a meet point, acting as the MeetPointPresenter view and
 * forwarding every map, text and button event to the presenter. onCreate builds the DI component,
 * wires the views and calls presenter.initialize. The presenter then calls showMap, which creates
 * or reuses a retained map fragment whose onMapReady stores the MapController, installs the
 * listeners and calls presenter.attachMap. searchPoints, bindMapSelection and reselectMarker each
 * give the controller a visible-area listener, deferring work until the map reports its centre and
 * bounds. The chosen point returns as a RESULT_OK intent under "extra_meet_point".
 */
package belvario.carpool.ride.share.ui.meetpoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.core.SelectMeetPointComponent;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.commands.Result;
import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.location.LocationView;
import belvario.carpool.ride.share.ui.meetpoint.model.MeetPointViewModel;
import belvario.carpool.ride.share.ui.widgets.dialog.LocationPermissionDialog;
import belvario.carpool.ride.share.ui.widgets.map.BaseMapFragment;
import belvario.carpool.ride.share.ui.widgets.map.MapArea;
import belvario.carpool.ride.share.ui.widgets.map.MapCallback;
import belvario.carpool.ride.share.ui.widgets.map.MapController;
import belvario.carpool.ride.share.ui.widgets.map.MapFragmentFactory;
import belvario.carpool.ride.share.util.DimensionUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.PointOfInterest;

import java.util.List;

public class SelectMeetPointActivity extends BaseActivity implements LocationView.PermissionView, MeetPointPresenter.MeetPointView, MapCallback, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built in onCreate from the application component using this activity and the intent's map
     * provider.
     */
    SelectMeetPointComponent activityComponent;
    /**
     * This field and the next three are package-private because SelectMeetPointInjector, in the
     * same package, assigns them directly.
     */
    Router eventBus;
    LocationView navigator;
    MeetPointPresenter presenter;
    MapFragmentFactory mapFragmentFactory;

    /**
     * Attached to the router's navigator only between onPostResume and onPause.
     */
    private Navigator resultListener;

    /**
     * Null until onMapReady runs; searchPoints is the only view method here that checks for null,
     * so map commands must follow attachMap.
     */
    private MapController mapView;
    private Button selectButton;
    private MeetPointSuggestAdapter suggestAdapter;
    private LocationPointView locationPointView;
    private View requestPermissionLayout;
    private Button refreshButton;
    private View mapContainer;
    private View progressBar;

    /**
     * meetPoint may be null, as SuggestedMeetPointsActivity passes for the current-location case;
     * getMeetPoint then returns null.
     */
    public static Intent createIntent(Context context, long locationId, MeetPoint meetPoint, Location.MapProvider mapProvider) {
        Intent intent = new Intent(context, SelectMeetPointActivity.class);
        intent.putExtras(buildExtras(locationId, meetPoint, mapProvider));
        return intent;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.add_trip_point));
        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar, so getSupportActionBar returns this toolbar's action bar
        // and not null.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    private void setupPermissionViews() {
        findViewById(R.id.current_location_button).setOnClickListener(new CurrentLocationClickListener());
        requestPermissionLayout = findViewById(R.id.request_permission_layout);
        // The permission prompt starts hidden and appears only when the presenter calls
        // setRequestPermissionVisible(true).
        requestPermissionLayout.setVisibility(View.GONE);

        Button requestPermissionButton = (Button) findViewById(R.id.request_permission_button);
        Button cancelRequestButton = (Button) findViewById(R.id.cancel_request_button);
        requestPermissionButton.setOnClickListener(new RequestPermissionClickListener());
        cancelRequestButton.setOnClickListener(new CancelRequestClickListener());
    }

    private void setupSuggestionList() {
        RecyclerView suggestRecycler = (RecyclerView) findViewById(R.id.points_suggest_recycler);
        suggestRecycler.setLayoutManager(new LinearLayoutManager(this));
        suggestAdapter = new MeetPointSuggestAdapter();
        // Tapped rows report their index to presenter.onSuggestionClicked, so the presenter must
        // keep the list it last sent through showSuggestions.
        suggestAdapter.setClickListener(new SuggestionClickListener());
        suggestRecycler.setAdapter(suggestAdapter);
    }

    private void setupLocationPoint() {
        locationPointView = (LocationPointView) findViewById(R.id.location_point);
        // Every text change in the location bar goes through LocationTextWatcher to searchPoints.
        locationPointView.setTextWatcher(new LocationTextWatcher());
        locationPointView.setSelectedLocationClickListener(new SelectedLocationClickListener());
        locationPointView.setClearBtnClickListener(new ClearClickListener());
    }

    /**
     * The keys here must match getLocationId, getMeetPoint and getMapProvider; a missing location
     * id reads back as -1.
     */
    public static Bundle buildExtras(long locationId, MeetPoint meetPoint, Location.MapProvider mapProvider) {
        Bundle bundle = new Bundle();
        bundle.putLong("extra_location_id", locationId);
        bundle.putParcelable("extra_meet_point", meetPoint);
        bundle.putSerializable("extra_map_provider", mapProvider);
        return bundle;
    }

    /**
     * Uses the same "extra_meet_point" key as the input extras, and getResultMeetPoint reads it
     * back, including in SuggestedMeetPointsActivity.
     */
    public static Intent createResultIntent(MeetPoint meetPoint) {
        Intent intent = new Intent();
        intent.putExtra("extra_meet_point", meetPoint);
        return intent;
    }

    public static MeetPoint getResultMeetPoint(Intent intent) {
        return (MeetPoint) intent.getParcelableExtra("extra_meet_point");
    }

    /**
     * The zoom is truncated to an int, so 14.7 becomes 14. Because the fragment is retained, a
     * recreated activity finds it by tag and ignores the new geoPoint and zoom.
     */
    @Override
    public void showMap(GeoPoint geoPoint, float zoom) {
        Location.MapProvider mapProvider = getMapProvider();

        // A retained map fragment is reused if it already exists
        BaseMapFragment mapFragment = (BaseMapFragment) getSupportFragmentManager().findFragmentByTag("map_fragment");

        if (mapFragment == null) {
            mapFragment = mapFragmentFactory.createMapFragment(mapProvider, geoPoint, (int) zoom);
            mapFragment.setRetainInstance(true);
            getSupportFragmentManager().beginTransaction().add(R.id.map_container, mapFragment, "map_fragment").commit();
        }

        // Set on both paths, so a fragment kept across recreation calls back to the current
        // activity instance, not the destroyed one.
        mapFragment.setMapCallback(this);
    }

    @Override
    public void addMarker(GeoPoint geoPoint, float zoom, int position) {
        // Zoom is truncated to an int before it reaches the controller.
        mapView.showLocation(geoPoint, (int) zoom, position);
    }

    @Override
    public void onMapReady(MapController mapController) {
        mapView = mapController;
        // Reserves 60 dp at the top of the map, converted to pixels for the screen density.
        mapView.setPadding(0, DimensionUtils.dpToPx(getResources(), 60), 0, 0);
        mapView.setMapClickListener(new MapPositionListener());
        mapView.setPoiClickListener(new PoiClickListener());
        mapView.setMapLongClickListener(new PointSelectedListener());
        mapView.setCameraIdleListener(new CameraIdleListener());
        mapView.setCameraMoveStartedListener(new MapMoveListener());
        mapView.setMarkerClickListener(new MarkerClickListener());

        // The location bar appears only once the map is usable.
        locationPointView.setVisibility(View.VISIBLE);

        // Called after all listeners are installed, so events caused by the presenter's first map
        // commands are already routed back to it.
        presenter.attachMap(getLocationId(), getMeetPoint());
    }

    @Override
    public void showAppSettings() {
        LocationPermissionDialog.show(getSupportFragmentManager());
    }

    @Override
    public void showLocationGranted() {
        // Once permission is granted the presenter reloads points, which may now use the device
        // location.
        presenter.reloadPoints();
    }

    /**
     * A denial needs no action on this screen.
     */
    @Override
    public void showPermissionDenied() {

    }

    /**
     * Protected so a subclass can supply a different Navigator; onCreate calls it before
     * super.onCreate.
     */
    protected Navigator createResultListener() {
        return new ResultListener();
    }

    protected Location.MapProvider getMapProvider() {
        return (Location.MapProvider) getIntent()
                .getSerializableExtra("extra_map_provider");
    }

    long getLocationId() {
        return getIntent().getLongExtra("extra_location_id", -1);
    }

    MeetPoint getMeetPoint() {
        return getIntent().getParcelableExtra("extra_meet_point");
    }

    /**
     * The next visible-area report is forwarded with its centre, bounds and radius as a marker
     * selection.
     */
    @Override
    public void bindMapSelection() {
        mapView.setVisibleAreaListener(new MapController.VisibleAreaListener() {
            @Override
            public void onVisibleArea(MapArea mapArea) {
                presenter.onMarkerSelected(mapArea.getCenter(), mapArea.getViewPort(), mapArea.getRadius());
            }
        });
    }

    @Override
    public void showNotSelectedError() {
        Snackbar.make(selectButton,R.string.select_meet_not_selected_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void clearLocation() {
        locationPointView.setText("");
    }

    @Override
    public void showPlaceNotFoundError() {
        Snackbar.make(selectButton,R.string.select_meet_place_not_found, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Moves the camera to the point, using the second argument truncated to an int.
     */
    @Override
    public void removeMarker(final GeoPoint geoPoint, final float radius) {
        mapView.moveCamera(geoPoint, (int) radius);
    }

    @Override
    public void showSelectedPoint(MeetPointViewModel meetPointViewModel) {
        // The marker is found by place id, and only a selected point also writes its name into the
        // location bar.
        mapView.replaceMarker(meetPointViewModel.coordinates(), meetPointViewModel.placeId(), meetPointViewModel.isSelected());
        if (meetPointViewModel.isSelected()) {
            locationPointView.setText(meetPointViewModel.name());
        }
    }

    @Override
    public void addMarkers(List<MeetPointViewModel> meetPoints) {
        for (MeetPointViewModel meetPoint : meetPoints) {
            // Every marker added in bulk starts unselected; showSelectedPoint later changes that
            // state by place id.
            mapView.addMarker(meetPoint.coordinates(), meetPoint.placeId(), false);
        }
    }

    @Override
    public void removeMarkers(List<MeetPointViewModel> meetPoints) {
        for (MeetPointViewModel meetPoint : meetPoints) {
            // Markers are removed by place id alone, so coordinates in the view models are not
            // used here.
            mapView.removeMarker(meetPoint.placeId());
        }
    }

    @Override
    public void showSuggestions(List<MeetPoint> meetPoints) {
        suggestAdapter.setMeetPoints(meetPoints);
        // The whole list is redrawn because the adapter does not notify itself when its data is
        // replaced.
        suggestAdapter.notifyDataSetChanged();
    }

    @Override
    public void reselectMarker(final GeoPoint geoPoint, final float zoom) {
        // Keeps the target point and zoom so that each visible-area report can test against them.
        mapView.setVisibleAreaListener(new MapController.VisibleAreaListener() {
            @Override
            public void onVisibleArea(MapArea mapArea) {
                // Only reacts when the point lies inside the visible area
                if (mapArea.getViewPort().contains(geoPoint)) {
                    // Resolves to the activity's own removeMarker, which moves the camera and does
                    // not change markers.
                    removeMarker(geoPoint, zoom);
                }
            }
        });
    }

    @Override
    public void setRequestPermissionVisible(boolean visible) {
        requestPermissionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLocationPointEnabled(boolean enabled) {
        // The flag sets the location bar's loading state.
        locationPointView.setLoading(enabled);
    }

    @Override
    public void setRefreshVisible(boolean visible) {
        refreshButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Progress and map are mutually exclusive: showing progress hides the map container, and
        // hiding it shows the map again.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mapContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void searchPoints(final String text) {
        // Text changes before onMapReady are dropped, because there is no controller yet to report
        // a visible area.
        if (mapView != null) {
            mapView.setVisibleAreaListener(new MapController.VisibleAreaListener() {
                @Override
                public void onVisibleArea(MapArea mapArea) {
                    // The search runs with the map's centre and bounds at the time of the report,
                    // not at the time of typing.
                    presenter.onSearchText(text, mapArea.getCenter(), mapArea.getViewPort());
                }
            });
        }
    }

    @Override
    public void setLocationText(String name) {
        locationPointView.setText(name);
    }

    @Override
    public void returnResult(MeetPoint meetPoint) {
        // The result intent is built by createResultIntent, so callers read it with
        // getResultMeetPoint.
        setResult(Activity.RESULT_OK, createResultIntent(meetPoint));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only through returnResult,
        // onConnectionFailed or a Result handled by ResultListener.
        presenter.onBackPressed();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed Play services connection closes the screen with no result set.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ApplicationComponent appComponent = (ApplicationComponent) ((Provider) getApplication()).get();
        // getMapProvider reads only the intent, so it works before super.onCreate and the content
        // view exist.
        activityComponent = appComponent.getPaymentComponent()
                .activity(this)
                .mapProvider(getMapProvider())
                .build();

        // Injection and callback registration come before super.onCreate, so presenter and router
        // are set before any lifecycle callback uses them.
        activityComponent.inject(this);
        addCallback(activityComponent.view());

        // Created before super.onCreate, so it exists for the first onPostResume attach.
        resultListener = createResultListener();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_meet_point_activity);

        selectButton = (Button) findViewById(R.id.map_point_select_button);
        selectButton.setOnClickListener(new SelectButtonClickListener());

        refreshButton = (Button) findViewById(R.id.refresh_points_btn);
        refreshButton.setOnClickListener(new RefreshClickListener());

        mapContainer = findViewById(R.id.map_container);

        progressBar = findViewById(R.id.progress_bar);

        setupPermissionViews();
        setupLocationPoint();
        setupSuggestionList();
        setupToolbar();

        // Called last, after every view field is assigned, because the presenter may call showMap,
        // setProgressVisible or other view methods straight away.
        presenter.initialize(getLocationId(), getMeetPoint());
    }

    @Override
    public void onMapInitializationFailed() {
        presenter.onMapInitializationFailed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Toolbar Up goes to the presenter instead of finishing directly.
            presenter.onNavigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Navigation commands are handled only while the screen is resumed
        eventBus.getNavigator().detach();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume runs after fragments have resumed, so results that finish the activity are
        // handled only once it is fully resumed.
        eventBus.getNavigator().attach(resultListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's start and stop follow the activity's visible lifetime.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    private class RequestPermissionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Permission requests go to the injected LocationView, not to the presenter.
            navigator.onLocationPermissionRequested();
        }
    }

    private class CancelRequestClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.onCancelRequestClicked();
        }
    }

    private class CurrentLocationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.onCurrentLocationClicked();
        }
    }

    private class SuggestionClickListener implements MeetPointSuggestAdapter.OnSuggestionClickListener {
        @Override
        public void onItemClick(int position) {
            presenter.onSuggestionClicked(position);
        }
    }

    private class MapPositionListener implements MapController.MapClickListener {
        @Override
        public void onMapClick(GeoPoint geoPoint) {
            presenter.onMapPositionChanged();
        }
    }

    private class PoiClickListener implements MapController.PoiClickListener {
        @Override
        public void onPoiClick(PointOfInterest pointOfInterest) {
            presenter.onPoiSelected(pointOfInterest);
        }
    }

    private class PointSelectedListener implements MapController.MapLongClickListener {
        @Override
        public void onMapLongClick(MapArea mapArea) {
            presenter.onMarkerChecked(mapArea.getCenter(), mapArea.getViewPort());
        }
    }

    private class RefreshClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            presenter.onRefreshClicked();
        }
    }

    private class SelectedLocationClickListener implements LocationPointView.SelectedLocationListener {
        @Override
        public void onClick() {
            // Passes the bar's current text, not the last searched text.
            presenter.onLocationClicked(locationPointView.getText());
        }
    }

    private class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Focus returns to the input after the presenter clears the selection, so the user can
            // type a new search.
            presenter.onClearLocationClicked();
            locationPointView.focusInput();
        }
    }

    private class SelectButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            presenter.confirmSelection();
        }
    }

    private class MarkerClickListener implements MapController.MarkerClickListener {
        @Override
        public void onMarkerClick(String placeId) {
            // Markers without a place id are ignored.
            if (placeId != null)
                presenter.onMarkerIdClicked(placeId);
        }
    }

    private class MapMoveListener implements MapController.CameraMoveStartedListener {
        @Override
        public void onCameraMoveStarted() {
            presenter.onMapMoveStarted();
        }
    }

    private class CameraIdleListener implements MapController.CameraIdleListener {
        @Override
        public void onCameraIdle() {
            presenter.onCameraIdle();
        }
    }

    private class LocationTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Every change, including deletions, starts a new deferred search for the whole
            // current text.
            searchPoints(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    private class ResultListener implements Navigator {
        @Override
        public void navigate(Result command) {
            // Only these two Result types finish the screen; any other Result is ignored.
            if (command instanceof EmptyResult || command instanceof NavigateResult) {
                finish();
            }
        }
    }
}
