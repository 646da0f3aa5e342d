/*
 * Turns geocoding place results into MeetPoint objects. toMeetPoint reads the geometry for the
 * viewport box (through toRoute) and the centre point, turns each address component into a point
 * entry (through toWaypoints), and serialises the whole result to JSON for the landmark field. The
 * Gson instance and GeoPointMapper are created once in the constructor and reused for every
 * mapping. mapOne and mapList both go through toMeetPoint.
 */
package belvario.carpool.ride.share.pointcache.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.model.Bounds;
import belvario.carpool.ride.share.locations.mapper.GeoPointMapper;
import belvario.carpool.ride.share.place.geocode.model.AddressComponent;
import belvario.carpool.ride.share.place.geocode.model.PlaceResult;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.StringPairWithList;

import java.util.ArrayList;
import java.util.List;

public class DetailsToMeetPointMapper implements Mapper<MeetPoint, PlaceResult> {

    private final com.google.gson.Gson gson;
    private final GeoPointMapper locationConverter;

    public DetailsToMeetPointMapper() {
        this.locationConverter = new GeoPointMapper();
        this.gson = new com.google.gson.Gson();
    }

    /**
     * Both viewport corners go through the shared GeoPointMapper, so the box uses the same
     * coordinate conversion as the centre point.
     */
    private BoundingBox toRoute(PlaceResult.Geometry geometry) {
        Bounds viewport = geometry.getViewport();
        GeoPoint geoPointNorth = locationConverter.toGeoPoint(viewport.getNortheast());
        GeoPoint geoPointSouth = locationConverter.toGeoPoint(viewport.getSouthwest());
        return BoundingBox.builder()
                .setNorthEast(geoPointNorth)
                .setSouthWest(geoPointSouth)
                .build();
    }

    /**
     * Produces one entry per address component in the same order, each with long name, short name
     * and type list; a result with three components yields three entries.
     */
    private List<StringPairWithList> toWaypoints(PlaceResult place) {
        List<StringPairWithList> waypoints = new ArrayList<StringPairWithList>();
        for (AddressComponent component: place.getAddressComponents()) {
            waypoints.add(StringPairWithList.create(component.getLongName(),
                    component.getShortName(), component.getTypes()));
        }
        return waypoints;
    }

    public MeetPoint toMeetPoint(PlaceResult place) {
        PlaceResult.Geometry geometry = place.getGeometry();
        BoundingBox bounds = toRoute(geometry);
        GeoPoint location = locationConverter.toGeoPoint(geometry.getLocation());
        List<StringPairWithList> waypoints = toWaypoints(place);
        // The full result is serialised, not selected fields, so the raw response data travels
        // with the point inside its landmark field.
        String placeJson = gson.toJson(place);

        // The place id is the title that MeetPointStore keys on; icon and scope are kept in the
        // street and house fields.
        return MeetPoint.newBuilder()
                .setGeoSource(location)
                .setCoordinates(bounds)
                .setName(place.getName())
                .setTitle(place.getPlaceId())
                .setTags(place.getTypes())
                .setNote(place.getVicinity())
                .setPoints(waypoints)
                .setSubtitle(place.getFormattedAddress())
                .setStreet(place.getIcon())
                .setHouse(place.getScope())
                .setLandmark(placeJson)
                .build();
    }

    @Override
    public MeetPoint mapOne(PlaceResult placeResult) {
        return toMeetPoint(placeResult);
    }

    @Override
    public List<MeetPoint> mapList(List<PlaceResult> values) {
        // The output keeps the input order; an empty input list gives an empty result list.
        List<MeetPoint> mapped = new ArrayList<MeetPoint>();
        for (PlaceResult place: values) {
            mapped.add(toMeetPoint(place));
        }
        return mapped;
    }
}
