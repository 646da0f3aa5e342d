/*
 * Builds the map model for a trip's stops: one marker per stop that has a location, a viewport
 * that bounds the same points, and the trip's current and last indices. Both markers and bounds
 * use the meet point's coordinates when a stop has one and the stop location's coordinates
 * otherwise.
 */
package belvario.carpool.ride.share.ui.tripinfo.mapper;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.tripinfo.model.TripMarker;
import belvario.carpool.ride.share.ui.tripinfo.model.TripMarkers;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class TripMapModelMapper {

  private LatLngMapper pointConverter = new LatLngMapper();

  private List<TripMarker> buildMarkers(List<TripPoint> tripPoints) {
    List<TripMarker> markers = new ArrayList<>(tripPoints.size());
    for (TripPoint tripPoint : tripPoints) {
      MeetPoint meetPoint = tripPoint.getMeetPoint();
      Location location = tripPoint.getLocation();
      // Stops with no location are skipped, so the marker list can be shorter than the stop list.
      if (location == null) {
        continue;
      }
      TripMarker.Builder markerBuilder;
      if (meetPoint != null) {
        markerBuilder = TripMarker.builder()
            .setLocation(pointConverter.toLatLng(meetPoint.getGeoSource()));
      } else {
        markerBuilder = TripMarker.builder().setLocation(pointConverter.toLatLng(location.getGeoSource()));
      }
      // The marker name always comes from the location, even when its position comes from the meet
      // point.
      markers.add(
          markerBuilder.setName(location.name()).build()
      );
    }
    return markers;
  }

  public TripMarkers toMapModel(TripRecord trip) {
    List<TripPoint> tripPoints = trip.getStops();
    return TripMarkers.builder()
        .setMarkers(buildMarkers(tripPoints))
        .setViewport(computeBounds(tripPoints))
        .setFromIndex(trip.getCurrentIndex())
        .setToIndex(trip.getLastIndex())
        .build();
  }

  public LatLngBounds computeBounds(List<TripPoint> tripPoints) {
    LatLngBounds.Builder builder = LatLngBounds.builder();
    for (TripPoint tripPoint : tripPoints) {
      MeetPoint meetPoint = tripPoint.getMeetPoint();
      Location location = tripPoint.getLocation();
      if (location == null) {
        continue;
      }
      if (meetPoint != null) {
        builder.include(pointConverter.toLatLng(meetPoint.getGeoSource()));
      } else {
        builder.include(pointConverter.toLatLng(location.getGeoSource()));
      }
    }
    // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so the
    // list needs at least one stop with a location.
    return builder.build();
  }

}
