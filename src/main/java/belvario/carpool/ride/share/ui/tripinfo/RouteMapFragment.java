/*
 * Fragment that shows a trip's route on a map and acts as the view in RouteMapContract. onCreate()
 * builds a RouteMapComponent from the host activity's TripInfoActivityComponent and injects the
 * presenter. onViewCreated() asks the presenter to load the route, which drives
 * showMapWithRoute(). That method adds a retained child map fragment once and registers a
 * callback. When the map is ready, the callback stores the MapController and tells the presenter
 * to refresh and show the route. Segment and bounds calls then draw through that controller. The
 * presenter's start and stop follow the fragment's own.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.tripinfo.di.RouteMapComponent;
import belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.TimeRange;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.tripinfo.model.TripMarkers;
import belvario.carpool.ride.share.ui.widgets.map.BaseMapFragment;
import belvario.carpool.ride.share.ui.widgets.map.MapCallback;
import belvario.carpool.ride.share.ui.widgets.map.MapController;
import belvario.carpool.ride.share.ui.widgets.map.MapFragmentFactory;

import java.util.List;

public class RouteMapFragment extends BaseFragment implements RouteMapContract.RouteMapView {

  /**
   * Package-private so RouteMapFragmentInjector can assign it. It stays null until inject() runs
   * in onCreate().
   */
  RouteMapContract presenter;

  /**
   * Null until the map reports ready. The segment and bounds methods dereference it, so the
   * presenter must call them only after onMapReady.
   */
  private MapController mapWidget;
  private View progressBar;

  /**
   * Arguments must be built here. getTrip() and getMapProvider() read exactly these keys, and
   * onCreate() needs the map provider before injection.
   */
  public static Bundle newArguments(TimeRange tripId, Location.MapProvider mapProvider) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("extra_trip_id", tripId);
    arguments.putSerializable("extra_map_provider", mapProvider);
    return arguments;
  }

  private TimeRange getTrip() {
    return getArguments().getParcelable("extra_trip_id");
  }

  private void setActionBarTitle() {
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.trip_route_title);
  }

  private Location.MapProvider getMapProvider() {
    return (Location.MapProvider) getArguments().getSerializable("extra_map_provider");
  }

  public static Fragment newInstance(Bundle arguments) {
    Fragment f = new RouteMapFragment();
    f.setArguments(arguments);
    return f;
  }

  @Override
  public void showMapWithRoute(GeoPoint mapCenter, int onMapReadyZoom) {
    MapFragmentFactory fragmentFactory = new MapFragmentFactory();
    BaseMapFragment mapFragment
        = (BaseMapFragment) getChildFragmentManager().findFragmentByTag("map_fragment");

    // The map fragment is looked up by tag and kept with setRetainInstance. After recreation the
    // existing map is reused instead of a second one being added.
    if (mapFragment == null) {
      mapFragment = fragmentFactory.createMapFragment(getMapProvider(),
          mapCenter,
          onMapReadyZoom);
      mapFragment.setRetainInstance(true);
      getChildFragmentManager()
          .beginTransaction()
          .add(R.id.map_container, mapFragment, "map_fragment")
          .commit();
    }
    // The callback is set on every call, including for a reused map fragment, so it always points
    // at this fragment instance and its current presenter.
    mapFragment.setMapCallback(new MapCallback() {
      @Override
      public void onMapReady(MapController mapController) {
        mapWidget = mapController;
        // Refresh is requested before the route is shown, now that mapWidget is available for
        // drawing.
        presenter.refreshRoute(getTrip());
        presenter.showTripRoute(getTrip());
      }

      @Override
      public void onMapInitializationFailed() {
        presenter.onMapInitializationFailed();
      }
    });
  }

  /**
   * Intentionally empty. Route details and the empty-route case produce no visible change in this
   * view.
   */
  @Override
  public void showRouteDetails(TripMarkers tripMarkers) {
  }

  @Override
  public void onRouteEmpty() {
  }

  @Override
  public void showRouteError() {
    Toast.makeText(getContext(), R.string.trip_info_route_build_error,
        Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public void showProgress() {
    // progressBar is assigned in onCreateView(), so progress calls are valid only while the view
    // exists.
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progressBar.setVisibility(View.GONE);

  }

  @Override
  public void showRouteSegments(List<GeoPoint> geoPoints) {
    mapWidget.setRoute(geoPoints);
  }

  @Override
  public void updateRouteSegments(List<GeoPoint> points) {
    mapWidget.setRoute(points);
  }

  @Override
  public void showLocation(BoundingBox bounds) {
    mapWidget.fitBounds(bounds);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The host activity must implement Provider<TripInfoActivityComponent>. The component is built
    // with this fragment as the view and the map provider from the arguments.
    RouteMapComponent routeMapComponent = ((Provider<TripInfoActivityComponent>) getActivity())
        .get()
        .tripInfoModelBuilder()
        .mapProvider(getMapProvider())
        .view(this)
        .build();
    addComponent(routeMapComponent.getLogger());
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Injection happens after super.onCreate(), so the presenter is null until this line.
    routeMapComponent.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.trip_info_map_route_fragment, container, false);
    progressBar = view.findViewById(R.id.progress_bar);
    return view;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Toolbar home pops this fragment off the back stack rather than leaving the activity.
    if (item.getItemId() == android.R.id.home) {
      getFragmentManager().popBackStack();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The title is reapplied on every resume, so returning to this fragment restores the route
    // title on the shared action bar.
    setActionBarTitle();
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onStop() {
    // The presenter is stopped before super.onStop(), mirroring onStart(), where it starts after
    // the fragment.
    presenter.onStop();
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Loading starts once the view, including the progress bar, exists.
    presenter.loadRoute(getTrip());
  }
}
