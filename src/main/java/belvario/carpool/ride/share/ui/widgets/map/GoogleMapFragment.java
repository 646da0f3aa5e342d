/*
 * Hosts a MapView, passes the fragment lifecycle on to it, and requests the GoogleMap
 * asynchronously from onCreateView. When the map is ready it moves the camera to the centre and
 * zoom stored in the arguments, then gives a fresh GoogleMapController to the callback.
 * setMapCallback also delivers a controller if the map is already ready, so the callback gets one
 * whichever happens first.
 */
package belvario.carpool.ride.share.ui.widgets.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.GeoPoint;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMapFragment extends BaseMapFragment implements OnMapReadyCallback {
    private GoogleMap googleMap;
    private MapView mapView;
    private MapCallback mapCallback;

    /**
     * The radius is stored as the starting zoom that getZoom reads back.
     */
    public static GoogleMapFragment newInstance(GeoPoint center, int radius) {
        return withArguments(new GoogleMapFragment(), center, radius);
    }

    @Override
    public void setMapCallback(MapCallback mapCallback) {
        this.mapCallback = mapCallback;
        if (googleMap != null) {
            // Each call builds a new controller, so markers tracked by an earlier controller are
            // unknown to this one.
            mapCallback.onMapReady(new GoogleMapController(googleMap));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.google_map_fragment, container, false);
        mapView = (MapView)view.findViewById(R.id.map_view);
        // MapView is created here with the saved state; the lifecycle overrides below keep feeding
        // it the host's calls.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setBuildingsEnabled(true);
        GeoPoint center = getCoordinates();
        // getZoom falls back to 16 when the arguments hold no zoom.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(center.latitude(), center.longitude()), getZoom()));
        if (mapCallback != null) mapCallback.onMapReady(new GoogleMapController(googleMap));
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }
}
