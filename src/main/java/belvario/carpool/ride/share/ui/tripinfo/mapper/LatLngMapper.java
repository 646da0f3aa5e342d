/*
 * Converts a GeoPoint into a map LatLng, copying latitude and longitude unchanged.
 */
package belvario.carpool.ride.share.ui.tripinfo.mapper;

import belvario.carpool.ride.share.domain.GeoPoint;

import com.google.android.gms.maps.model.LatLng;

class LatLngMapper {

public LatLng toLatLng(GeoPoint begin) {
  return new LatLng(begin.latitude(), begin.longitude());
}

}
