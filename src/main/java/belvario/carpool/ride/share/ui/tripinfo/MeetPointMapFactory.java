/*
 * Fragment that shows one meet point on an embedded map, with an injected presenter making the
 * decisions and calling back through the view interface. The arguments Bundle from createArguments
 * holds the place id, the origin flag and the map provider, and each getter reads them back on
 * every call. onCreate builds the DI component and injects the presenter. onViewCreated starts the
 * load, which leads to showMapFragment adding or reusing a child map fragment, and that fragment's
 * ready callback stores the controller so showMeetPoint can draw. The "view on map" menu item ends
 * in openMap, which launches an external geo intent.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.tripinfo.di.MeetPointMapComponent;
import belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.widgets.map.BaseMapFragment;
import belvario.carpool.ride.share.ui.widgets.map.MapCallback;
import belvario.carpool.ride.share.ui.widgets.map.MapController;
import belvario.carpool.ride.share.ui.widgets.map.MapFragmentFactory;

public class MeetPointMapFactory extends BaseFragment
        implements MeetPointMapPresenter.MeetPointMapView {

    MeetPointMapPresenter presenter;
    /**
     * Stays null until the map fragment reports ready, so showMeetPoint does nothing before then.
     */
    private MapController mapController;
    /**
     * Both views are set in onCreateView, so setLoading must not run before the view exists.
     */
    private View progressBar;
    private View mapContainer;

    /**
     * The keys written here must match the ones read by getPlaceId, isOrigin and getMapProvider;
     * with a key missing, a Bundle gives null for the id and false for the flag.
     */
    public static Bundle createArguments(String pointId, boolean isOrigin, Location.MapProvider mapProvider) {
        Bundle args = new Bundle();
        args.putString("extra_place_id", pointId);
        args.putBoolean("extra_is_origin", isOrigin);
        args.putSerializable("extra_map_provider", mapProvider);
        return args;
    }

    private String getPlaceId() {
        return getArguments().getString("extra_place_id");
    }

    private Location.MapProvider getMapProvider() {
        return (Location.MapProvider) getArguments().getSerializable("extra_map_provider");
    }

    /**
     * The host must be an AppCompatActivity with a support action bar; otherwise the cast or the
     * call fails.
     */
    private void setTitle(int resId) {
        ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().setTitle(resId);
    }

    /**
     * The bundle is expected to come from createArguments.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new MeetPointMapFactory();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showMeetPoint(MeetPoint meetPoint, int zoom) {
        // isAdded guards against a map callback arriving after this fragment has been detached.
        if (mapController != null && isAdded()) {
            mapController.moveCamera(meetPoint.getGeoSource(), zoom);
            BoundingBox bounds = meetPoint.getCoordinates();
            // The camera is first moved to the point at the given zoom; when bounds exist,
            // fitBounds then reframes the view to them.
            if (bounds != null) {
                mapController.fitBounds(bounds);
            }
            mapController.addMarker(meetPoint.getGeoSource(), meetPoint.getTitle(), true);
        }
    }

    @Override
    public void showMapFragment(GeoPoint geoPoint, int zoom) {
        Location.MapProvider mapProvider = getMapProvider();
        MapFragmentFactory mapFactory = new MapFragmentFactory();
        // Looking up by tag reuses a map fragment the child FragmentManager already holds, for
        // example after recreation, instead of adding a second one.
        BaseMapFragment baseMapFragment = (BaseMapFragment) getChildFragmentManager()
                .findFragmentByTag("map_fragment");
        if (baseMapFragment == null) {
            baseMapFragment = mapFactory.createMapFragment(mapProvider, geoPoint, zoom);
            // Retaining the map fragment keeps its instance across activity recreation, which is
            // why it can be found by tag above.
            baseMapFragment.setRetainInstance(true);
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.map_container , baseMapFragment, "map_fragment")
                    .commit();
        }
        // The callback is set on every call, new or reused fragment alike, so readiness always
        // reaches this fragment instance.
        baseMapFragment.setMapCallback(new MapCallback() {
            @Override
            public void onMapReady(MapController controller) {
                mapController = controller;
                presenter.onMapReady(getPlaceId());
            }

            @Override
            public void onMapInitializationFailed() {
                presenter.onMapInitializationFailed();
            }
        });
    }

    public Boolean isOrigin() {
        return getArguments().getBoolean("extra_is_origin");
    }

    @Override
    public void showOriginTitle() {
        setTitle(R.string.trip_info_meet_point_origin);
    }

    @Override
    public void showDestinationTitle() {
        setTitle(R.string.trip_info_meet_point_destination);
    }

    @Override
    public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        mapContainer.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must implement Provider, and its get() must return a
        // TripInfoActivityComponent; otherwise these casts throw.
        Provider embeddingActivity = (Provider) getActivity();
        TripInfoActivityComponent parentComponent =
                (TripInfoActivityComponent) embeddingActivity.get();
        MeetPointMapComponent component =
                parentComponent.tripInfoPresenterBuilder()
                        .mapProvider(getMapProvider())
                        .isOrigin(isOrigin())
                        .view(this)
                        .build();
        addComponent(component.getLogger());
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // presenter is only set here, so later callbacks such as onViewCreated and onStart rely on
        // onCreate having run first.
        component.inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.meet_point_map_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trip_info_meet_point_map_fragment, container, false);
        android.support.v7.app.AppCompatActivity activity = (android.support.v7.app.AppCompatActivity) getActivity();
        // The title is blank until onStart lets the presenter pick the origin or destination
        // title.
        activity.getSupportActionBar().setTitle("");
        progressBar = view.findViewById(R.id.progress_bar);
        mapContainer = view.findViewById(R.id.map_container);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getFragmentManager().popBackStack();
                return true;
            case R.id.action_view_on_map:
                // The presenter fetches the point again by id and then calls openMap.
                presenter.openOnMap(getPlaceId());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views from onCreateView already exist here, so the presenter can switch loading on
        // at once.
        presenter.loadMeetPoint(getPlaceId());
    }

    @Override
    public void openMap(MeetPoint meetPoint) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The label is URI-encoded so spaces or brackets in the name stay inside the query;
        // latitude 55.75, longitude 37.62 and name "Main Gate" give
        // "geo:0,0?q=55.75,37.62(Main%20Gate)".
        String uri = "geo:0,0?q=" +
                meetPoint.getGeoSource().latitude() +
                "," +
                meetPoint.getGeoSource().longitude() +
                "(" + Uri.encode(meetPoint.name()) + ")";
        intent.setData(Uri.parse(uri));
        // With no app able to handle the intent, nothing is started, so startActivity never throws
        // ActivityNotFoundException here.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
