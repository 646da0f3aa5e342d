/*
 * Converts place-details records into MeetPoint domain objects, one at a time or as a list.
 * toMeetPoint does the work, using toBounds and toLocation to turn the viewport corners and the
 * location into BoundingBox and GeoPoint values. mapOne delegates to it and mapList calls it once
 * per element. The address fills the subtitle and both strings of the only point entry, and the
 * phone number goes into the landmark field.
 */
package belvario.carpool.ride.share.pointcache.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.model.Bounds;
import belvario.carpool.ride.share.locations.model.LatLngDto;
import belvario.carpool.ride.share.place.details.model.PlaceDetails;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.StringPairWithList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApiPlaceToMeetPointMapper implements Mapper<MeetPoint, PlaceDetails> {

    private BoundingBox toBounds(Bounds bounds) {
        return BoundingBox.builder()
                .setSouthWest(toLocation(bounds.getSouthwest()))
                .setNorthEast(toLocation(bounds.getNortheast()))
                .build();
    }

    private GeoPoint toLocation(LatLngDto location) {
        return GeoPoint.of(location.getLatitude(), location.getLongitude());
    }

    @Override
    public MeetPoint mapOne(PlaceDetails placeDetails) {
        return toMeetPoint(placeDetails);
    }

    public MeetPoint toMeetPoint(PlaceDetails placeDetails) {
        String id = placeDetails.getId();
        // The same address is passed as both strings with an empty list, so every point built here
        // holds exactly one entry in its point list.
        StringPairWithList detailsComponent = StringPairWithList.create(
                placeDetails.getAddress(),
                placeDetails.getAddress(),
                Collections.<String>emptyList()
        );
        BoundingBox bounds = toBounds(placeDetails.getViewport());
        GeoPoint geoPoint = toLocation(placeDetails.getLocation());

        // The place id becomes the title, which MeetPointStore uses as its map key, so two places
        // with the same id collapse into one stored point.
        return MeetPoint.newBuilder()
                .setTitle(id)
                .setName(placeDetails.getName())
                .setPoints(Collections.singletonList(detailsComponent))
                .setSubtitle(placeDetails.getAddress())
                .setCoordinates(bounds)
                .setGeoSource(geoPoint)
                .setLandmark(placeDetails.getPhoneNumber())
                .build();
    }

    @Override
    public List<MeetPoint> mapList(List<PlaceDetails> values) {
        // The output keeps the input order; an empty input list gives an empty result list.
        List<MeetPoint> mapped = new ArrayList<MeetPoint>();
        for (PlaceDetails place: values) {
            mapped.add(toMeetPoint(place));
        }
        return mapped;
    }
}
