/*
 * Shows a trip's route by handing a url to an external map app. When the fragment starts it asks
 * the injected RouteContract to load the route for the TimeRange stored in its arguments, and the
 * view callback showRouteUrl opens the resulting url. Injection happens in onActivityCreated,
 * which runs before onStart, so the presenter is set by the time onStart uses it.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent;
import belvario.carpool.ride.share.domain.TimeRange;
import belvario.carpool.ride.share.ui.components.BaseFragment;

public class TripRouteFragment extends BaseFragment implements RouteContract.RouteView2 {

RouteContract presenter;

// Prefers the Google Maps app and falls back to any app that can view the url.
private Intent getIntent(String url) {
  Intent naviIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  naviIntent.setPackage("com.google.android.apps.maps");

  Intent intent;
  // resolveActivity returns null when no activity in the maps package can handle the url, and that
  // null result selects the unrestricted intent.
  if (naviIntent.resolveActivity(getContext().getPackageManager()) != null) {
    intent = naviIntent;
  } else {
    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }
  return intent;
}

@Override
public void showRouteUrl(String url) {
  startActivity(getIntent(url));
}

@Override
public void onActivityCreated(Bundle savedInstanceState) {
  // The hosting activity must implement Provider and return a TripInfoActivityComponent, otherwise
  // this cast throws ClassCastException.
  TripInfoActivityComponent component = (TripInfoActivityComponent) ((Provider) getActivity()).get();
  component.tripInfoControllerBuilder().routeView(this).build().inject(this);
  super.onActivityCreated(savedInstanceState);
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  return inflater.inflate(R.layout.trip_route_external_fragment, container, false);
}

@Override
public void onStart() {
  super.onStart();
  presenter.loadRoute(getTripId());
}

private TimeRange getTripId() {
  Bundle arguments = getArguments();
  // Reads the key that createArguments writes; a fragment built without arguments gets null from
  // getArguments and fails here with a NullPointerException.
  return (TimeRange) arguments.getParcelable("extra_trip_id");
}

public static Bundle createArguments(TimeRange tripKey) {
  Bundle arguments = new Bundle();
  arguments.putParcelable("extra_trip_id", tripKey);
  return arguments;
}

public static Fragment newInstance(Bundle arguments) {
  TripRouteFragment content = new TripRouteFragment();
  content.setArguments(arguments);
  return content;
}
}
