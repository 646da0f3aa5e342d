/*
 * Turns domain MeetPoint values into Suggestion DTOs for requests. The title becomes the place ID
 * and the first tag the type. The geo source becomes the coordinates and the bounding box the
 * viewport. mapOne and mapList meet the untyped Mapper interface by casting, so input that is not
 * MeetPoint objects throws ClassCastException.
 */
package belvario.carpool.ride.share.trip.request;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.locations.model.LatLngDto;
import belvario.carpool.ride.share.model.Bounds;
import belvario.carpool.ride.share.model.Suggestion;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.ArrayList;
import java.util.List;

public class MeetPointMapper implements Mapper {

  /**
   * Copies latitude and longitude into a new LatLngDto. A null point throws NullPointerException.
   */
  private LatLngDto toGeoPoint(GeoPoint geoPoint) {
    LatLngDto latLng = new LatLngDto();
    latLng.setLatitude(geoPoint.latitude());
    latLng.setLongitude(geoPoint.longitude());

    return latLng;
  }

  /**
   * Builds the viewport from the box's south-west and north-east corners through toGeoPoint. A
   * null box or corner throws NullPointerException.
   */
  private Bounds toRoute(BoundingBox coordinates) {
    Bounds viewport = new Bounds();
    viewport.setSouthwest(toGeoPoint(coordinates.getSouthWest()));
    viewport.setNortheast(toGeoPoint(coordinates.getNorthEast()));
    return viewport;
  }

  @Override public Object mapOne(Object object) {
    return toMeetPoint((MeetPoint) object);
  }

  public Suggestion toMeetPoint(MeetPoint meetPoint) {
    Suggestion suggestion = new Suggestion();
    suggestion.setPlaceId(meetPoint.getTitle());
    // An empty tag list gives an empty type instead of an IndexOutOfBoundsException; with tags [a,
    // b] the type is a.
    suggestion.setType(meetPoint.getTags().isEmpty() ? "" : meetPoint.getTags().get(0));
    suggestion.setName(meetPoint.name());
    suggestion.setCoordinates(toGeoPoint(meetPoint.getGeoSource()));
    suggestion.setViewport(toRoute(meetPoint.getCoordinates()));
    return suggestion;
  }

  /**
   * Sizes the result to the input and keeps the input order. An empty list gives an empty list,
   * and a null list throws NullPointerException.
   */
  @Override public List mapList(List list) {
    List<Suggestion> suggestions = new ArrayList<>(list.size());
    for (MeetPoint meetPoint : (List<MeetPoint>) list) {
      suggestions.add(toMeetPoint(meetPoint));
    }
    return suggestions;
  }
}
